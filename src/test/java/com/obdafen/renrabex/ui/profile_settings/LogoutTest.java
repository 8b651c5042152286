package com.obdafen.renrabex.ui.profile_settings;

import android.os.Looper;
import android.support.v4.app.FragmentActivity;

import com.obdafen.renrabex.TestBackend;
import com.obdafen.renrabex.session.SessionManager;
import com.obdafen.renrabex.storage.LocalDataStore;
import com.obdafen.renrabex.ui.profile_settings.dialogs.DialogLogout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import ma.renrabex.R;

import static com.obdafen.renrabex.TestBackend.await;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * Logging out from the settings screen: confirmed in the dialog, it ends the session on the
 * server and clears the stored tokens and user. SessionManager does so once the Firebase
 * instance-ID token is known.
 */
@RunWith(RobolectricTestRunner.class)
public class LogoutTest {

    @Test
    public void loggingOutThroughTheDialogClearsTheSessionAndTheStoredUser() {
        TestBackend.signUp("rachid");
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        DialogLogout dialog = DialogLogout.newInstance();
        // What the settings screen's logout row sets before showing the dialog (logging out
        // tells the screen nothing).
        dialog.setOnLogoutListener(new SettingsPresenter(null)::logout);
        dialog.show(activity.getFragmentManager(), "logout");
        shadowOf(Looper.getMainLooper()).idle();
        dialog.getDialog().findViewById(R.id.anotherButton).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        await(() -> SessionManager.getInstance().isLoggedIn() ? null : true);
        assertNull(SessionManager.getInstance().getRefreshToken());
        assertNull(LocalDataStore.getInstance().getUser().getId());
    }
}
