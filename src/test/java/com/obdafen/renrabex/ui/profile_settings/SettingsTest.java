package com.obdafen.renrabex.ui.profile_settings;

import android.app.DialogFragment;
import android.support.v7.widget.RecyclerView;

import com.obdafen.renrabex.TestBackend;
import com.obdafen.renrabex.session.SessionManager;
import com.obdafen.renrabex.storage.LocalDataStore;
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
import org.robolectric.RuntimeEnvironment;

import host.PlayServicesInstanceId;
import ma.renrabex.R;

import static com.obdafen.renrabex.TestBackend.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

/**
 * The settings screen: each row opens its screen, and logging out, confirmed in the dialog, ends
 * the session on the server, clears the stored tokens and user and closes the screen.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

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
        Object[][] rows = {{1, R.id.hover, FragmentChangeEmail.class}, {2, R.id.hover, FragmentChangePassword.class},
                {4, R.id.hover, FragmentBlockedUsers.class}, {5, R.id.hover, FragmentSearchAlerts.class},
                {6, R.id.lin, FragmentGetFreeCoins.class}};
        for (Object[] row : rows) {
            Screens.tap(list, (int) row[0], (int) row[1]);
            assertEquals(row[2], screens.host.getTopFragment().getClass());
            ((BaseFragment) screens.host.getTopFragment()).goBack();
            Screens.idle();
        }
    }

    @Test
    public void loggingOutClearsTheSessionAndTheStoredUser() {
        PlayServicesInstanceId.install(RuntimeEnvironment.getApplication());
        TestBackend.signUp("rachid");
        Screens screens = openSettings();
        Screens.tap(screens.list(), 7, R.id.logOutButton);
        DialogFragment dialog = (DialogFragment) screens.host.getFragmentManager().findFragmentByTag("logout");
        dialog.getDialog().findViewById(R.id.anotherButton).performClick();
        Screens.idle();

        await(() -> SessionManager.getInstance().isLoggedIn() ? null : true);
        assertNull(SessionManager.getInstance().getRefreshToken());
        assertNull(LocalDataStore.getInstance().getUser().getId());
        assertSame(screens.opener, screens.host.getTopFragment());
    }
}
