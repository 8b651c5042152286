/*
 * Checks that the login presenter reports refusals from TestBackend to its view: a wrong password,
 * and a username that is already taken at a Facebook registration. The anonymous view turns each
 * callback into a short label in told, and next() waits for the first label, so each test makes
 * one presenter call and then reads next().
 */
package com.obdafen.renrabex.ui.login;

import android.content.Context;

import com.obdafen.renrabex.TestBackend;
import com.obdafen.renrabex.models.User;
import com.obdafen.renrabex.rest.api.util.model.Error;
import com.obdafen.renrabex.session.SessionManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import static com.obdafen.renrabex.TestBackend.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

/**
 * Log in refusals from the backend stand-in: a wrong password, a taken username at a social
 * sign-in (the jobs themselves run from the launcher in jobs.LoginJobsTest).
 */
@RunWith(RobolectricTestRunner.class)
public class LoginPresenterTest {

    /** What the screen was told, in order. */
    private final List<String> told = new ArrayList<>();

    /**
     * Every callback appends a label. showLoading is labelled "signed in", so a login that went
     * through would show up in place of the expected error, and showErrors keeps only the first
     * error's field.
     */
    private final LoginPresenter presenter = new LoginPresenter(new LoginPresenter.LoginView() {
        @Override
        public void showErrors(List<Error> errors) {
            told.add("errors " + errors.get(0).getField());
        }

        @Override
        public void showEmailError() {
            told.add("username needed for facebook");
        }

        @Override
        public void showPhoneError() {
            told.add("username needed for google");
        }

        @Override
        public void showPasswordChangeRequired() {
            told.add("reset password");
        }

        @Override
        public void showLoading(boolean fromGuest) {
            told.add("signed in");
        }

        @Override
        public Context getViewContext() {
            return RuntimeEnvironment.getApplication();
        }
    });

    /**
     * Returns the first label once told has one, then clears the list, so later labels from the
     * same action are dropped and the next call starts empty.
     */
    private String next() {
        TestBackend.backend();
        String answer = await(() -> told.isEmpty() ? null : told.get(0));
        told.clear();
        return answer;
    }

    @Test
    public void aWrongPasswordShowsTheServerErrorAndKeepsTheGuestOut() {
        User registered = TestBackend.signUp("sara").getUserProfile();
        // The session holds an empty User and null for its first two arguments; isLoggedIn must
        // still be false after the refused login.
        SessionManager.getInstance().saveSession(null, null, new User());
        presenter.setDeviceToken("device-login");

        // The address is the registered username plus "@example.com", and "wrong1" is not that
        // user's password, so the first error is expected on the "password" field.
        presenter.login(registered.getUsername() + "@example.com", "wrong1");
        assertEquals("errors password", next());
        assertFalse(SessionManager.getInstance().isLoggedIn());
    }

    @Test
    public void facebookSignInWithATakenUsernameAsksForAnotherOne() {
        String taken = TestBackend.signUp("karim").getUserProfile().getUsername();
        // System.nanoTime makes the value differ from one run to the next.
        presenter.setEmail("facebook-token-" + System.nanoTime());

        // Registering with a username that another account holds is expected to end in
        // showEmailError, which the view labels as the Facebook case.
        presenter.registerWithEmail(taken);
        assertEquals("username needed for facebook", next());
    }
}
