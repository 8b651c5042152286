/*
 * Drives Facebook and Google sign-in from a fragment and reports Google outcomes through
 * LoginCallback. Callers set the Facebook callback and the listener, then call init with a
 * context. initFacebook registers the callback field as it stands at that moment, and initGoogle
 * reads the client id from that context. The hosting screen must forward onActivityResult here.
 * Facebook results go to the CallbackManager. Results carrying the Google request code are parsed,
 * and on success an AccountProfileTask fetches an OAuth access token in the background before
 * onSignInSuccess fires.
 */
package com.obdafen.renrabex.social;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;

import com.obdafen.renrabex.utils.DebugLog;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.login.LoginBehavior;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.google.android.gms.auth.GoogleAuthException;
import com.google.android.gms.auth.GoogleAuthUtil;
import com.google.android.gms.auth.UserRecoverableAuthException;
import com.google.android.gms.auth.api.Auth;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.GoogleSignInResult;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Status;
import com.google.gson.Gson;

import java.io.IOException;
import java.util.Arrays;
import java.util.List;

import ma.renrabex.R;

public class SocialLoginManager {
    private LoginCallback listener;
    /**
     * The same value starts the Google sign-in activity in loginWithGoogle and recognises its
     * result in onActivityResult, so both must stay in step.
     */
    private int googleRequestCode = 111;
    private CallbackManager callbackManager;
    private LoginManager loginManager;
    private FacebookCallback<LoginResult> facebookCallback;
    private GoogleApiClient googleClient;
    private Context context;

    /**
     * On success the listener is not called here but later by AccountProfileTask; on failure it is
     * called at once with the sign-in status. Any exception, including one thrown by the listener,
     * is printed and swallowed, and then no callback reaches the caller.
     */
    private void handleSignInResult(Intent data) {

        try {
            GoogleSignInResult result = Auth.GoogleSignInApi.getSignInResultFromIntent(data);
            if (result.isSuccess()) {
                GoogleSignInAccount acct = result.getSignInAccount();


                DebugLog.log("GOOGLE ", new Gson().toJson(acct));

                // The token lookup runs in an AsyncTask because GoogleAuthUtil.getToken blocks and
                // must not run on the main thread.
                new AccountProfileTask(context, acct).execute();

            } else {
                DebugLog.log("result.getStatus()", result.getStatus());
                listener.onSignInFailure(result.getStatus());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Registers whatever facebookCallback holds now, so setFacebookCallback has to be called
     * before init for that callback to receive Facebook results.
     */
    private void initFacebook() {
        callbackManager = CallbackManager.Factory.create();


        loginManager = LoginManager.getInstance();
        loginManager.registerCallback(callbackManager, facebookCallback);

        // Uses the installed Facebook app when present and falls back to a web login dialog
        // otherwise.
        loginManager.setLoginBehavior(LoginBehavior.NATIVE_WITH_FALLBACK);
    }

    /**
     * The same client id string is used for both the ID token and the server auth code. If
     * building the options or client throws, the error is printed and googleClient stays unset.
     */
    private void initGoogle() {
        try {
            GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                    .requestEmail()
                    .requestId()
                    .requestProfile()
                    .requestIdToken(context.getString(R.string.google_client_id))
                    .requestServerAuthCode(context.getString(R.string.google_client_id))
                    .build();
            googleClient = new GoogleApiClient.Builder(context)
                    .addApi(Auth.GOOGLE_SIGN_IN_API, gso)
                    .build();
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    /**
     * Only the Facebook session is cleared; before init has run, loginManager is null and nothing
     * happens.
     */
    public void logOut() {
        if (loginManager != null) {
            loginManager.logOut();
        }
    }


    /**
     * callbackManager is created by init, so init must run before any result is forwarded here.
     * Every result goes to Facebook's CallbackManager, and only the Google request code also goes
     * to handleSignInResult.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        callbackManager.onActivityResult(requestCode, resultCode, data);
        if (requestCode == googleRequestCode) {
            handleSignInResult(data);
        }
    }

    /**
     * The context is stored first because initGoogle reads the client id string from it.
     */
    public void init(Context context) {
        this.context = context;
        initFacebook();
        initGoogle();
    }

    /**
     * Clears any earlier Facebook session before asking for the "email" read permission. The
     * outcome arrives through onActivityResult and reaches the registered FacebookCallback.
     */
    public void loginWithFacebook(android.support.v4.app.Fragment activity) {
        logOut();
        List<String> permissions = Arrays.asList("email");
        if (loginManager != null) {
            loginManager.logInWithReadPermissions(activity, permissions);
        }
    }

    public void setListener(LoginCallback listener) {
        this.listener = listener;
    }

    public void setFacebookCallback(FacebookCallback<LoginResult> facebookCallback) {
        this.facebookCallback = facebookCallback;
    }

    /**
     * The result comes back to the fragment's onActivityResult, which must pass it to this class's
     * onActivityResult with the same request code.
     */
    public void loginWithGoogle(android.support.v4.app.Fragment activity) {
        Intent signInIntent = Auth.GoogleSignInApi.getSignInIntent(googleClient);
        activity.startActivityForResult(signInIntent, googleRequestCode);

    }

    /**
     * Only the Google flow reports through this interface; Facebook outcomes go to the
     * FacebookCallback instead.
     */
    public interface LoginCallback {
        void onSignInSuccess(GoogleSignInAccount acctFinal, String tokenFinal);

        void onSignInFailure(Status status);
    }

    /**
     * An inner class, so it reaches the outer listener directly. fetchToken runs on a background
     * thread and records failure state in fields. deliverToken then reads those fields on the main
     * thread after the background work finishes.
     */
    @SuppressLint("StaticFieldLeak")
    private class AccountProfileTask extends AsyncTask<String, String, String> {


        private Context context;
        private GoogleSignInAccount account;
        /**
         * Stays null unless a network or consent error occurred; deliverToken treats non-null as
         * failure.
         */
        private com.google.android.gms.common.api.Status failure;
        /**
         * Set only for UserRecoverableAuthException; holds the screen on which the user can grant
         * access.
         */
        private Intent consentIntent;

        AccountProfileTask(Context context, GoogleSignInAccount account) {
            this.context = context;
            this.account = account;
        }

        /**
         * Returns null when the account or its getAccount() value is null, or when the token call throws.
         * The listener is told of success with a null token, unless the lookup failed on the
         * network or needs user consent.
         */
        protected String fetchToken(String... params) {
            try {

                String access_token = null;
                if (account != null && account.getAccount() != null) {
                    // The "oauth2:" prefix asks for an OAuth2 access token covering the profile
                    // and email scopes.
                    access_token = GoogleAuthUtil.getToken(context, account.getAccount(), "oauth2:profile email");
                }

                return access_token;

            } catch (IOException transientEx) {
                transientEx.printStackTrace();
                // Reported to the listener as a network error status.
                failure = new com.google.android.gms.common.api.Status(CommonStatusCodes.NETWORK_ERROR);
            } catch (UserRecoverableAuthException authEx) {
                authEx.printStackTrace();
                // Reported as SIGN_IN_REQUIRED, and the stored intent is launched in deliverToken.
                consentIntent = authEx.getIntent();
                failure = new com.google.android.gms.common.api.Status(CommonStatusCodes.SIGN_IN_REQUIRED);
            } catch (GoogleAuthException gaEx) {
                gaEx.printStackTrace();
            }


            return null;
        }

        protected void deliverToken(String token) {
            super.onPostExecute(token);

            if (failure != null) {
                if (consentIntent != null) {
                    // NEW_TASK is needed because the stored context need not be an Activity. The
                    // failure is reported right after the consent screen is launched, without
                    // waiting for the user's answer.
                    consentIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(consentIntent);
                }
                listener.onSignInFailure(failure);
                return;
            }

            listener.onSignInSuccess(account, token);

        }

        /**
         * execute() is called with no arguments, so objects is empty and fetchToken ignores it.
         */
        @Override
        protected String doInBackground(String[] objects) {
            return fetchToken(objects);
        }

        @Override
        protected void onPostExecute(String tag) {
            deliverToken(tag);
        }
    }


}
