/*
 * Starts the app as a user without an account after another account has posted a product, and
 * checks the first screens: the tutorial and login host first, then the feed after cancel, listing
 * that product's title.
 */
package com.obdafen.renrabex.ui.main;

import com.obdafen.renrabex.TestBackend;
import com.obdafen.renrabex.models.User;
import com.obdafen.renrabex.session.SessionManager;
import com.obdafen.renrabex.ui.feed.FragmentFeed;
import com.obdafen.renrabex.ui.login.FragmentTutorialLoginTabHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import host.AppDriver;
import ma.renrabex.R;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void guestGoesFromTheTutorialToTheFeedWithTheStandInsProducts() {
        TestBackend.signUp("seller");
        // nanoTime makes the title unique, so shows() can only match the product posted in this
        // run.
        String title = "Lampe de bureau " + System.nanoTime();
        TestBackend.postProduct(title);
        // The session is saved before launch with an empty User, so the app starts with no account
        // signed in.
        SessionManager.getInstance().saveSession(null, null, new User());
        AppDriver app = AppDriver.launch();
        assertNotNull(app.fragment(FragmentTutorialLoginTabHost.class));
        app.tap(R.id.cancelButton);
        assertNotNull(app.fragment(FragmentFeed.class));
        assertTrue(app.shows(title));
    }
}
