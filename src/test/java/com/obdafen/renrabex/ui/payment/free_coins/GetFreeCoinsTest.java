/*
 * Shows the free-coins screen for a signed-up user whose invited-friends count is set to 25, and
 * checks which reward bubbles show as paid and one tier's label. The user is put in the session
 * before the fragment is loaded into the host activity, and the main looper is drained so the
 * fragment's views exist before the test reads them.
 */
package com.obdafen.renrabex.ui.payment.free_coins;

import android.os.Looper;
import android.view.View;

import com.obdafen.renrabex.TestBackend;
import com.obdafen.renrabex.models.User;
import com.obdafen.renrabex.session.SessionManager;
import com.renrabex.baseutility.BaseActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import ma.renrabex.R;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * Inviting friends for coins: each ten friends the user brought fill one more reward tier.
 */
@RunWith(RobolectricTestRunner.class)
public class GetFreeCoinsTest {

    public static class Host extends BaseActivity {
    }

    @Test
    public void theTiersReachedByTheInvitedFriendsArePaid() {
        User me = TestBackend.signUp("driss").getUserProfile();
        // With one tier per ten friends, 25 fills two tiers (25 / 10 = 2), so bubbles 1 and 2 are
        // expected paid and 3 and 4 not, and tier 4's label reads 4 × 10 = "40 amis".
        me.setInvitedFriendsCount(25);
        SessionManager.getInstance().setUser(me);
        Host host = Robolectric.buildActivity(Host.class).setup().get();
        // refreshPlans is used here as the static method that returns the fragment to load.
        FragmentGetFreeCoins screen = FragmentGetFreeCoins.refreshPlans();
        host.loadRootFragment(R.id.contentPanel, screen);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(View.VISIBLE, screen.buble1Payed.getVisibility());
        assertEquals(View.VISIBLE, screen.buble2Payed.getVisibility());
        assertEquals(View.GONE, screen.buble3Payed.getVisibility());
        assertEquals(View.VISIBLE, screen.buble3NotPayed.getVisibility());
        assertEquals(View.VISIBLE, screen.buble4NotPayed.getVisibility());
        assertEquals("40 amis", screen.friends4.getText().toString());
    }
}
