package com.obdafen.renrabex.ui.login;

import android.content.Context;

import com.obdafen.renrabex.TestBackend;
import com.obdafen.renrabex.model.AuthMode;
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
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * Log in by e-mail, with Facebook or Google (from the token the client hands back), and as a
 * guest, against the backend stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginPresenterTest {

    /** What the screen was told, in order. */
    private final List<String> told = new ArrayList<>();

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

    private String next() {
        TestBackend.backend();
        String answer = await(() -> told.isEmpty() ? null : told.get(0));
        told.clear();
        return answer;
    }

    @Test
    public void loginStoresTheSessionAndAWrongPasswordShowsTheServerError() {
        User registered = TestBackend.signUp("sara").getUserProfile();
        SessionManager.getInstance().saveSession(null, null, new User());
        presenter.setDeviceToken("device-login");

        presenter.login(registered.getUsername() + "@example.com", "wrong1");
        assertEquals("errors password", next());
        assertFalse(SessionManager.getInstance().isLoggedIn());

        presenter.login(registered.getUsername() + "@example.com", "secret1");
        assertEquals("signed in", next());
        assertTrue(SessionManager.getInstance().isLoggedIn());
        assertEquals(registered.getUsername(), SessionManager.getInstance().getUser().getUsername());
    }

    @Test
    public void facebookSignInAsksForAFreeUsernameThenSignsInAndAPasswordLoginAsksForAReset() {
        String taken = TestBackend.signUp("karim").getUserProfile().getUsername();
        String name = "fb" + System.nanoTime() % 1_000_000_000;
        presenter.setEmail("facebook-token-" + name);

        presenter.registerWithEmail(null);
        assertEquals("username needed for facebook", next());
        presenter.registerWithEmail(taken);
        assertEquals("username needed for facebook", next());
        presenter.registerWithEmail(name);
        assertEquals("signed in", next());
        User user = SessionManager.getInstance().getUser();
        assertEquals(name, user.getUsername());
        assertTrue(user.isJustRegistered());

        // The account has no password: logging in with one leads to the reset dialog.
        presenter.login(name, "secret1");
        assertEquals("reset password", next());
    }

    @Test
    public void googleSignInAsksForAUsernameOnTheGooglePath() {
        String name = "gg" + System.nanoTime() % 1_000_000_000;
        presenter.setPhone("google-token-" + name);

        presenter.registerWithPhone(null);
        assertEquals("username needed for google", next());
        presenter.registerWithPhone(name);
        assertEquals("signed in", next());
        assertTrue(SessionManager.getInstance().getUser().isGoogleIsVerified());
    }

    @Test
    public void guestGetsALocalSessionWithoutToken() {
        presenter.loginAsGuest();

        assertEquals("signed in", next());
        assertNull(SessionManager.getInstance().getToken());
        assertEquals(AuthMode.GUEST, SessionManager.getInstance().getUser().getLoginType());
    }
}
