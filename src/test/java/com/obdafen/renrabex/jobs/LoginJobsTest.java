/*
 * Robolectric tests for the login area, each starting from a launch of the app: guest mode, email
 * login, Facebook and Google sign-in, registration, forgot and reset password, log out and
 * completing the account. A @Before step clears the session before every test, and tests that
 * create an account first sign out again so the app starts logged out. The Facebook and Google
 * helpers reply to the activity the screen started for a result, handing back a signed-in result
 * through Robolectric, so the app goes on as if the user had picked an account. Each test then
 * checks the screen it lands on, the SessionManager state and, where it matters, the server-side
 * profile or mails read back through TestBackend.
 */
package com.obdafen.renrabex.jobs;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Parcelable;
import android.provider.MediaStore;
import android.view.View;

import com.facebook.AccessToken;
import com.facebook.AccessTokenSource;
import com.facebook.FacebookSdk;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Status;
import com.obdafen.renrabex.TestBackend;
import com.obdafen.renrabex.model.AuthMode;
import com.obdafen.renrabex.models.User;
import com.obdafen.renrabex.rest.api.ApiManager;
import com.obdafen.renrabex.session.SessionManager;
import com.obdafen.renrabex.ui.complete_account.FragmentCompleteAccount;
import com.obdafen.renrabex.ui.login.FragmentLogIn;
import com.obdafen.renrabex.ui.login.FragmentTutorialLoginTabHost;
import com.obdafen.renrabex.ui.login.forgot.FragmentForgotPassword;
import com.obdafen.renrabex.ui.login.register.email.FragmentEmail;
import com.obdafen.renrabex.ui.login.register.password.FragmentPassword;
import com.obdafen.renrabex.ui.login.register.username.FragmentUserName;
import com.obdafen.renrabex.ui.login.reset.FragmentResetPassword;
import com.obdafen.renrabex.ui.conversation.FragmentConversationsTabHost;
import com.obdafen.renrabex.ui.main.FragmentMainTabHost;
import com.obdafen.renrabex.ui.profile.FragmentProfile;
import com.obdafen.renrabex.ui.profile_settings.FragmentSettings;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Method;
import java.util.Collections;
import java.util.List;

import host.AppDriver;
import ma.renrabex.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The login area's jobs, each from the launcher against the backend stand-in: guest mode, log in,
 * Facebook and Google sign-in (as far as their clients run here), register, forgot and reset
 * password, log out, and completing the account.
 */
// A tall screen shows every row of the menus.
@Config(qualifiers = "h2000dp")
@RunWith(RobolectricTestRunner.class)
public class LoginJobsTest {

    /**
     * Runs before every test; a blank User with null tokens leaves the app signed out. Tests call
     * it again after TestBackend.signUp because signing up logs that user in.
     */
    @Before
    public void signedOut() {
        SessionManager.getInstance().saveSession(null, null, new User());
    }

    private static View root(AppDriver app) {
        // The whole window is the scope the login tests type into, since the email and password
        // fields sit on the launched screen.
        return app.activity().getWindow().getDecorView();
    }

    /** The open dialog, which says text. */
    private static Dialog dialog(String text) {
        // Reads the most recently shown dialog and throws if it does not contain the text, so a
        // different dialog fails the test at once.
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (AppDriver.withText(dialog.getWindow().getDecorView(), text) == null) {
            throw new AssertionError("the dialog doesn't say " + text);
        }
        return dialog;
    }

    /** Facebook's client hands back a signed-in token to the screen that asked for it. */
    private static void facebookAnswers(AppDriver app, String token) throws Exception {
        // Takes the next activity the app started for a result and checks that it is Facebook's
        // login activity.
        ShadowActivity.IntentForResult asked = shadowOf(app.activity()).getNextStartedActivityForResult();
        assertEquals("com.facebook.FacebookActivity", asked.intent.getComponent().getClassName());
        // The login request the app sent is read back so the result can be built for that same
        // request.
        Parcelable request = asked.intent.getBundleExtra("com.facebook.LoginFragment:Request").getParcelable("request");
        // The token string doubles as the user id with a fb- prefix, and only the email permission
        // is granted.
        AccessToken access = new AccessToken(token, FacebookSdk.getApplicationId(), "fb-" + token, Collections.singleton("email"), null,
                AccessTokenSource.FACEBOOK_APPLICATION_WEB, null, null, null);
        // createTokenResult is not public, so it is found by reflection on LoginClient$Result and
        // made accessible before it is invoked statically.
        Method result = Class.forName("com.facebook.login.LoginClient$Result").getDeclaredMethod("createTokenResult", request.getClass(), AccessToken.class);
        result.setAccessible(true);
        Intent answer = new Intent().putExtra("com.facebook.LoginFragment:Result", (Parcelable) result.invoke(null, request, access));
        // Delivers the answer as if Facebook's activity had finished with RESULT_OK; the settle
        // afterwards lets the app handle it.
        shadowOf(app.activity()).receiveResult(asked.intent, Activity.RESULT_OK, answer);
        app.settle();
    }

    /**
     * Google's sign-in hub hands back the account the user picked (the extras it sets on its
     * result), to the screen that asked for it; the token comes from the host's Play services.
     */
    private static void googleAnswers(AppDriver app, String name) throws Exception {
        ShadowActivity.IntentForResult asked = shadowOf(app.activity()).getNextStartedActivityForResult();
        // Checks that the activity started for the result is Google's sign-in hub before answering
        // it.
        assertEquals("com.google.android.gms.auth.api.signin.internal.SignInHubActivity", asked.intent.getComponent().getClassName());
        // The library's own reader of a stored account (GoogleSignInAccount's fromJson).
        GoogleSignInAccount account = GoogleSignInAccount.zaa(new JSONObject().put("id", name).put("email", name + "@gmail.com")
                .put("displayName", name).put("expirationTime", String.valueOf(System.currentTimeMillis() / 1000 + 3600))
                .put("obfuscatedIdentifier", name).put("grantedScopes", new JSONArray().put("email").put("profile")).toString());
        // The account and a success status go under the extra names the sign-in result is read
        // from.
        Intent answer = new Intent().putExtra("googleSignInAccount", account).putExtra("googleSignInStatus", Status.RESULT_SUCCESS);
        shadowOf(app.activity()).receiveResult(asked.intent, Activity.RESULT_OK, answer);
        app.settle();
    }

    /** The username step: the name typed, then saved. */
    private static AppDriver chooseUsername(AppDriver app, String name) {
        // Types into the username screen's field and taps its button; the driver comes back so a
        // caller can chain the next step.
        View username = app.fragment(FragmentUserName.class).getView();
        return app.type(username, name).tap(username.findViewById(R.id.button));
    }

    /** A new name: usernames take letters alone. */
    private static String unique(String name) {
        // Each digit of nanoTime mod 1,000,000,000 (at most nine digits) becomes a letter from a
        // to j, since 'a' + digit - '0' maps 0 to a and 9 to j; for example fb with 123 gives
        // fbbcd.
        StringBuilder unique = new StringBuilder(name);
        for (char digit : String.valueOf(System.nanoTime() % 1_000_000_000).toCharArray()) {
            unique.append((char) ('a' + digit - '0'));
        }
        return unique.toString();
    }

    @Test
    public void guestBrowsesThenLogsInWhereATabAsksAndThatTabOpens() {
        String name = TestBackend.signUp("ghita").getUserProfile().getUsername();
        // The account gets a place before signing out, so the later login finds its location
        // already set.
        User placed = new User();
        placed.setLocation(TestBackend.location());
        TestBackend.ok(ApiManager.getInstance().getUserService().updateProfile(placed));
        signedOut();
        // Tapping cancelButton at launch enters guest mode, as the asserts below check.
        AppDriver app = AppDriver.launch().tap(R.id.cancelButton);
        assertNotNull(app.fragment(FragmentMainTabHost.class));
        assertFalse(SessionManager.getInstance().isLoggedIn());
        assertEquals(AuthMode.GUEST, SessionManager.getInstance().getUser().getLoginType());

        // This tab needs an account, so in guest mode it opens the login tutorial instead.
        app.tap(app.tab(3));
        assertNotNull(app.fragment(FragmentTutorialLoginTabHost.class));
        app.tap(R.id.logIn);
        // Logs in with the address built from the username and the password secret1, which the
        // signed-up account is expected to have.
        app.type(root(app), name + "@example.com", "secret1").tap(text(R.string.log_im));
        assertNull(app.fragment(FragmentTutorialLoginTabHost.class));
        // The tab that asked for the login opens.
        assertNotNull(app.fragment(FragmentConversationsTabHost.class));
        assertNull(app.fragment(FragmentProfile.class));
        assertEquals(name, SessionManager.getInstance().getUser().getUsername());
    }

    @Test
    public void logInByEmailThenAnAccountWithoutPasswordIsAskedToResetIt() {
        String name = TestBackend.signUp("leila").getUserProfile().getUsername();
        String social = unique("fb");
        // This account is created from a token alone, with no password set, which is why an email
        // login to it asks for a password reset.
        TestBackend.ok(ApiManager.getInstance().getUserService().registerWithEmail("token-" + social, social, "device"));
        signedOut();
        AppDriver app = AppDriver.launch().tap(R.id.logIn);
        app.type(root(app), social, "secret1").tap(text(R.string.log_im));
        // The reset button in the dialog leads to the forgot-password screen and leaves the user
        // logged out.
        app.tap(dialog(text(R.string.login_change_password_needed)).findViewById(R.id.reset));
        assertNotNull(app.fragment(FragmentForgotPassword.class));
        assertFalse(SessionManager.getInstance().isLoggedIn());

        // Going back returns to the login screen, where the normal account logs in.
        app.tap(R.id.back_button);
        app.type(root(app), name + "@example.com", "secret1").tap(text(R.string.log_im));
        assertNotNull(app.fragment(FragmentMainTabHost.class));
        assertEquals(name, SessionManager.getInstance().getUser().getUsername());
    }

    @Test
    public void facebookSignInAsksForAUsernameThenOpensTheTabs() throws Exception {
        String name = unique("fb");
        // The Facebook button starts Facebook's activity for a result, which facebookAnswers then
        // replies to.
        AppDriver app = AppDriver.launch().tap(R.id.logIn).tap(text(R.string.continue_with_face));
        facebookAnswers(app, "token-" + name);
        // A new social account is sent to the username step before the tabs open.
        assertNotNull(chooseUsername(app, name).fragment(FragmentMainTabHost.class));
        assertEquals(name, SessionManager.getInstance().getUser().getUsername());
        assertTrue(SessionManager.getInstance().getUser().isFacebookIsVerified());
    }

    @Test
    public void googleSignInAsksForAUsernameThenOpensTheTabs() throws Exception {
        String name = unique("gg");
        AppDriver app = AppDriver.launch().tap(R.id.logIn).tap(text(R.string.continue_with_google));
        googleAnswers(app, name);
        assertNotNull(chooseUsername(app, name).fragment(FragmentMainTabHost.class));
        assertEquals(name, SessionManager.getInstance().getUser().getUsername());
        assertTrue(SessionManager.getInstance().getUser().isGoogleIsVerified());
    }

    @Test
    public void registerByEmailUsernameAndPassword() {
        String name = unique("reg");
        AppDriver app = AppDriver.launch().tap(R.id.signUpButton);
        View email = app.fragment(FragmentEmail.class).getView();
        app.type(email, name + "@example.com").tap(email.findViewById(R.id.button));
        View password = app.fragment(FragmentPassword.class).getView();
        app.type(password, "secret1").tap(password.findViewById(R.id.button));
        // After the username, a dialog opens and its plusTard button closes it so the main tabs
        // show.
        chooseUsername(app, name).tap(ShadowDialog.getLatestDialog().findViewById(R.id.plusTard));
        assertNotNull(app.fragment(FragmentMainTabHost.class));
        assertEquals(name, SessionManager.getInstance().getUser().getUsername());
    }

    @Test
    public void forgotPasswordMailsALink() {
        String email = TestBackend.signUp("yasmine").getUserProfile().getUsername() + "@example.com";
        signedOut();
        AppDriver app = AppDriver.launch().tap(R.id.logIn).tap(R.id.forgotPassButton);
        View screen = app.fragment(FragmentForgotPassword.class).getView();
        app.type(screen, email).tap(screen.findViewById(R.id.button));
        app.tap(dialog(text(R.string.the_reset_link_sent)).findViewById(R.id.okButton));
        assertNotNull(app.fragment(FragmentLogIn.class));
        // The username is unique, so exactly one mail to that address means exactly one reset link
        // was sent.
        assertEquals(1, TestBackend.backend().mailsTo(email).size());
    }

    @Test
    public void resetPasswordFromTheMailedLinkThenLogIn() {
        String email = TestBackend.signUp("adam").getUserProfile().getUsername() + "@example.com";
        signedOut();
        // The reset mail is requested through the API; the newest mail to the address holds the
        // link.
        TestBackend.ok(ApiManager.getInstance().getUserService().resetPassword(email));
        List<String> mails = TestBackend.backend().mailsTo(email);
        String link = mails.get(mails.size() - 1);
        // The text before "http" is cut off and the link is opened as a VIEW intent, which
        // launches the app on the reset screen.
        AppDriver app = AppDriver.launch(new Intent(Intent.ACTION_VIEW, Uri.parse(link.substring(link.indexOf("http")))));
        View screen = app.fragment(FragmentResetPassword.class).getView();
        // The new password is typed twice, into both fields of the reset screen.
        app.type(screen, "newpass1", "newpass1").tap(screen.findViewById(R.id.button));
        app.tap(dialog(text(R.string.pass_succes_changed)).findViewById(R.id.okButton));
        app.type(root(app), email, "newpass1").tap(text(R.string.log_im));
        assertNotNull(app.fragment(FragmentMainTabHost.class));
        assertTrue(SessionManager.getInstance().isLoggedIn());
    }

    @Test
    public void logOutFromTheSettings() {
        // The token is kept so that, after logging out, it can be tried again against the server.
        String token = TestBackend.signUp("rachid").getToken();
        AppDriver app = AppDriver.launch();
        app.tap(app.tab(4)).tap(text(R.string.Settings));
        app.tap(R.id.logOutButton);
        // anotherButton is the confirming choice in the log-out dialog; afterwards the settings
        // screen is gone.
        app.tap(ShadowDialog.getLatestDialog().findViewById(R.id.anotherButton));
        assertNull(app.fragment(FragmentSettings.class));
        assertFalse(SessionManager.getInstance().isLoggedIn());
        // The stand-in ended the session too.
        SessionManager.getInstance().setToken(token);
        // The old token is restored only on the client; the profile call must come back with
        // errors.
        assertNotNull(TestBackend.call(ApiManager.getInstance().getUserService().getMyProfile()).errors);
    }

    @Test
    public void completeAccountVerifiesEmailAndFacebookAndSavesPhoneGenderBirthdayAndPhoto() throws Exception {
        String email = TestBackend.signUp("houda").getUserProfile().getUsername() + "@example.com";
        AppDriver app = AppDriver.launch();
        app.tap(app.tab(4)).tap(text(R.string.CompleteProfile));
        assertNotNull(app.fragment(FragmentCompleteAccount.class));
        // Tapping the email row and done sends a verification mail, so exactly one mail reaches
        // the address.
        app.tap(text(R.string.e_mail)).tap(ShadowDialog.getLatestDialog().findViewById(R.id.done));
        assertEquals(1, TestBackend.backend().mailsTo(email).size());

        app.tap(text(R.string.phone));
        Dialog phone = ShadowDialog.getLatestDialog();
        app.type(phone.getWindow().getDecorView(), "0612345678").tap(phone.findViewById(R.id.done));
        app.tap(text(R.string.facebook));
        // Facebook verification uses a fresh unique token, so it does not collide with any other
        // account's token.
        facebookAnswers(app, unique("token-fb"));
        // Gender and birthday dialogs are confirmed unchanged; the gender read back below is M.
        app.tap(text(R.string.gender)).tap(ShadowDialog.getLatestDialog().findViewById(R.id.done));
        app.tap(text(R.string.birthday)).tap(ShadowDialog.getLatestDialog().findViewById(R.id.done));

        // The device's camera app takes the photo.
        ResolveInfo camera = new ResolveInfo();
        // A camera activity is registered for ACTION_IMAGE_CAPTURE so the take-photo button finds
        // an app to start.
        camera.activityInfo = new ActivityInfo();
        camera.activityInfo.packageName = "com.android.camera";
        camera.activityInfo.name = "Camera";
        shadowOf(app.activity().getPackageManager()).addResolveInfoForIntent(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), camera);
        app.tap("Photo").tap(ShadowDialog.getLatestDialog().findViewById(R.id.takePhotoButton));
        // The photo comes back as a 40 by 40 bitmap in the data extra, the way a camera returns a
        // thumbnail.
        Intent photo = new Intent().putExtra("data", Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888));
        // The result answers the next activity the app started, which is the camera intent.
        shadowOf(app.activity()).receiveResult(shadowOf(app.activity()).getNextStartedActivity(), Activity.RESULT_OK, photo);
        app.settle();

        // Reading the profile back from the server shows that every field was saved, not just
        // shown on screen.
        User user = TestBackend.ok(ApiManager.getInstance().getUserService().getMyProfile());
        assertEquals("0612345678", user.getPhoneNumber());
        assertEquals("M", user.getGender());
        assertNotNull(user.getBirthDay());
        assertNotNull(user.getAvatar());
        assertTrue(user.isFacebookIsVerified());
        assertTrue(app.shows("0612345678"));
    }

    /**
     * Resolves a string resource through the application, so taps and checks use the same text the
     * screens display.
     */
    private static String text(int id) {
        return RuntimeEnvironment.getApplication().getString(id);
    }
}
