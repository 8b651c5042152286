/*
 * Checks that the session counts as logged in only with a non-empty token: a null token saved by
 * saveSession and an empty string set by setToken both fail, and a real token saved with its
 * refresh token passes.
 */
package com.obdafen.renrabex.session;

import com.obdafen.renrabex.models.User;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class SessionManagerTest {

    @Test
    public void loggedInOnlyWithANonEmptyToken() {
        SessionManager session = SessionManager.getInstance();
        session.saveSession(null, null, new User());
        assertFalse(session.isLoggedIn());
        session.setToken("");
        assertFalse(session.isLoggedIn());
        session.saveSession("token-1", "refresh-1", new User());
        assertTrue(session.isLoggedIn());
    }
}
