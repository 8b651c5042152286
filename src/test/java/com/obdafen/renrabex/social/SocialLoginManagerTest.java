/*
 * Runs SocialLoginManager's Facebook and Google sign-in against a Robolectric activity that hosts
 * a fragment. Each login starts the client's own activity for result. The test checks which
 * component was started, feeds a result back through onActivityResult and records which callback
 * fired. init is given the activity before either login starts.
 */
package com.obdafen.renrabex.social;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;

import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.login.LoginResult;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Status;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;
import java.util.List;

import static com.obdafen.renrabex.TestBackend.await;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * The sign-in clients are served, their services are not: a sign-in opens the client's screen,
 * and what the client hands back reaches the app's callbacks.
 */
@RunWith(RobolectricTestRunner.class)
public class SocialLoginManagerTest {

    @Test
    public void facebookAndGoogleSignInOpenTheClientsAndTheirAnswersComeBack() {
        // setup drives the activity through create, start and resume, so fragments can be
        // committed to it.
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        Fragment screen = new Fragment();
        // commitNow attaches the fragment synchronously, so it is ready to start activities before
        // the logins run.
        activity.getSupportFragmentManager().beginTransaction().add(screen, "login").commitNow();
        List<String> told = new ArrayList<>();
        SocialLoginManager manager = new SocialLoginManager();
        manager.setFacebookCallback(new FacebookCallback<LoginResult>() {
            public void onSuccess(LoginResult result) {
                told.add("facebook signed in");
            }

            public void onCancel() {
                told.add("facebook cancelled");
            }

            public void onError(FacebookException error) {
                told.add("facebook " + error);
            }
        });
        manager.setListener(new SocialLoginManager.LoginCallback() {
            public void onSignInSuccess(GoogleSignInAccount account, String token) {
                told.add("google signed in");
            }

            public void onSignInFailure(Status status) {
                told.add("google failed");
            }
        });
        manager.init(activity);

        manager.loginWithFacebook(screen);
        ShadowActivity.IntentForResult facebook = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals("com.facebook.FacebookActivity", facebook.intent.getComponent().getClassName());
        // Starting an activity from a fragment puts the fragment's index in the upper bits of the
        // request code, so masking with 0xffff recovers the lower 16 bits that the manager chose.
        // A cancelled result with no data reaches onCancel.
        manager.onActivityResult(facebook.requestCode & 0xffff, Activity.RESULT_CANCELED, null);

        manager.loginWithGoogle(screen);
        ShadowActivity.IntentForResult google = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals("com.google.android.gms.auth.api.signin.internal.SignInHubActivity",
                google.intent.getComponent().getClassName());
        Intent account = new Intent().putExtra("googleSignInAccount", GoogleSignInAccount.createDefault());
        manager.onActivityResult(google.requestCode & 0xffff, Activity.RESULT_OK, account);

        // The Google answer can arrive asynchronously, so this waits until both callbacks have
        // written; null means not yet.
        await(() -> told.size() == 2 ? told : null);
        assertEquals("[facebook cancelled, google signed in]", told.toString());
    }
}
