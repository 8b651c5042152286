/*
 * Opens the settings fragment through the Screens helper, then for each row in a table taps the
 * given view at the given position, checks which fragment class is now on top and goes back. Going
 * back and idling before the next tap leaves settings on top again each time, so each tap reads
 * the settings list.
 */
package com.obdafen.renrabex.ui.profile_settings;

import android.support.v7.widget.RecyclerView;

import com.obdafen.renrabex.TestBackend;
import com.obdafen.renrabex.ui.blocked_users.FragmentBlockedUsers;
import com.obdafen.renrabex.ui.common.mvp.fragment.BaseFragment;
import com.obdafen.renrabex.ui.common.mvp.fragment.Screens;
import com.obdafen.renrabex.ui.payment.free_coins.FragmentGetFreeCoins;
import com.obdafen.renrabex.ui.profile_settings.change.email.FragmentChangeEmail;
import com.obdafen.renrabex.ui.profile_settings.change.password.FragmentChangePassword;
import com.obdafen.renrabex.ui.profile_settings.search_alerts.FragmentSearchAlerts;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import ma.renrabex.R;

import static org.junit.Assert.assertEquals;

/**
 * The settings screen: each row opens its screen (logging out runs from the launcher in
 * jobs.LoginJobsTest).
 */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    /**
     * FragmentSettings.refreshPlans() supplies the fragment that the opener starts, and idling
     * lets that start finish before the list is read.
     */
    private Screens openSettings() {
        Screens screens = new Screens();
        screens.opener.start(FragmentSettings.refreshPlans());
        Screens.idle();
        return screens;
    }

    @Test
    public void eachRowOpensItsScreen() {
        TestBackend.signUp("zineb");
        Screens screens = openSettings();
        RecyclerView list = screens.list();
        // Each entry is the list position, the view id to tap in that row, and the fragment class
        // expected on top after the tap; row 6 uses R.id.lin instead of R.id.hover.
        Object[][] rows = {{1, R.id.hover, FragmentChangeEmail.class}, {2, R.id.hover, FragmentChangePassword.class},
                {4, R.id.hover, FragmentBlockedUsers.class}, {5, R.id.hover, FragmentSearchAlerts.class},
                {6, R.id.lin, FragmentGetFreeCoins.class}};
        for (Object[] row : rows) {
            Screens.tap(list, (int) row[0], (int) row[1]);
            // Compares the exact class, so a subclass of the expected fragment would fail.
            assertEquals(row[2], screens.host.getTopFragment().getClass());
            ((BaseFragment) screens.host.getTopFragment()).goBack();
            Screens.idle();
        }
    }
}
