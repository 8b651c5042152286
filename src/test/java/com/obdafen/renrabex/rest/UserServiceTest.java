/*
 * Exercises the sign-in and profile calls of the user service. One test logs out, logs back in
 * with the credentials the sign-up helper used and reads the profile. The other checks that a
 * wrong password, an already taken username and an expired token each yield an error instead of a
 * body.
 */
package com.obdafen.renrabex.rest;

import com.obdafen.renrabex.TestBackend;
import com.obdafen.renrabex.models.AuthResponse;
import com.obdafen.renrabex.models.User;
import com.obdafen.renrabex.rest.api.ApiManager;
import com.obdafen.renrabex.rest.api.user_service.UserService;
import com.obdafen.renrabex.session.SessionManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static com.obdafen.renrabex.TestBackend.call;
import static com.obdafen.renrabex.TestBackend.ok;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

@RunWith(RobolectricTestRunner.class)
public class UserServiceTest {
    private final UserService users = ApiManager.getInstance().getUserService();

    @Test
    public void registeredUserLogsInAndReadsItsProfile() {
        String name = TestBackend.signUp("lina").getUserProfile().getUsername();
        // Saving a null token logs the session out, so the login goes out without an Authorization
        // header.
        SessionManager.getInstance().saveSession(null, null, new User());

        // The login reuses the email built from the username and the password the sign-up helper
        // registered with.
        AuthResponse login = ok(users.login(name + "@example.com", "secret1", "device-1"));
        assertNotNull(login.getToken());
        // Storing the returned token is what lets the profile call be authorised.
        SessionManager.getInstance().saveSession(login.getToken(), login.getRefresh_token(), login.getUserProfile());
        User me = ok(users.getMyProfile());
        assertEquals(name, me.getUsername());
    }

    @Test
    public void wrongPasswordTakenUsernameAndExpiredTokenAreRefused() {
        String name = TestBackend.signUp("omar").getUserProfile().getUsername();

        TestBackend.Answer wrong = call(users.login(name + "@example.com", "nope", "device-2"));
        assertNull(wrong.body);
        assertNotNull(wrong.errors.get(0).getMessage());

        // The email is new but the username is taken, so the error names the username field.
        TestBackend.Answer taken = call(users.register("other" + name + "@example.com", "secret1", name, "device-3"));
        assertEquals("username", taken.errors.get(0).getField());

        TestBackend.backend().expireToken(SessionManager.getInstance().getToken());
        assertNull(call(users.getMyProfile()).body);
    }
}
