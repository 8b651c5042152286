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

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void guestGoesFromTheTutorialToTheFeedWithTheStandInsProducts() {
        TestBackend.signUp("seller");
        String title = "Lampe de bureau " + System.nanoTime();
        TestBackend.postProduct(title);
        SessionManager.getInstance().saveSession(null, null, new User());
        AppDriver app = AppDriver.launch();
        assertNotNull(app.fragment(FragmentTutorialLoginTabHost.class));
        app.tap(R.id.cancelButton);
        assertNotNull(app.fragment(FragmentFeed.class));
        assertTrue(app.shows(title));
    }

    @Test
    public void signedInUserLandsOnTheTabsWithTheStandInsBadges() {
        TestBackend.signUp("badr");
        AppDriver app = AppDriver.launch();
        FragmentMainTabHost tabs = app.fragment(FragmentMainTabHost.class);
        assertNotNull(tabs);
        // A new account has one unread activity (welcome) and one promotion (verify your account).
        assertEquals("2", ((android.widget.TextView) tabs.mBottomBar.getItem(1).findViewById(R.id.tabBadge)).getText().toString());
    }
}
