/*
 * Exercises BaseFragment navigation inside a BaseActivity host: opening screens above a root,
 * going back, returning a result to the screen that asked for it, and popping back to a screen
 * chosen by class. Each step commits fragment transactions, so the main looper is idled before the
 * top fragment is checked.
 */
package com.obdafen.renrabex.ui.common.mvp.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.os.Looper;

import com.renrabex.baseutility.AppResources;
import com.renrabex.baseutility.BaseActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import ma.renrabex.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class BaseFragmentNavigationTest {

    public static class Host extends BaseActivity {
    }

    public static class Screen extends BaseFragment {
        int resultCode;
        /**
         * Holds the last result received, so a test can read what came back.
         */
        Bundle result;

        @Override
        public int getLayoutId() {
            return AppResources.Layout.activity;
        }

        @Override
        public void onFragmentResult(int requestCode, int resultCode, Bundle data) {
            super.onFragmentResult(requestCode, resultCode, data);
            this.resultCode = resultCode;
            this.result = data;
        }
    }

    /**
     * Second and Third differ from Screen only by class, which is what popBackStackTo matches on.
     */
    public static class Second extends Screen {
    }

    public static class Third extends Screen {
    }

    private Host host;
    private Screen root;

    private void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Before
    public void start() {
        host = Robolectric.buildActivity(Host.class).setup().get();
        root = new Screen();
        // The root screen goes into the host's contentPanel, and every later screen opens above
        // it.
        host.loadRootFragment(R.id.contentPanel, root);
        idle();
    }

    @Test
    public void goBackClosesTheTopScreen() {
        root.start(new Second());
        idle();
        ((Screen) host.getTopFragment()).goBack();
        idle();
        assertSame(root, host.getTopFragment());
    }

    @Test
    public void resultReachesTheScreenThatAskedForIt() {
        Second second = new Second();
        // Request code 7; the result set below must come back to root.
        root.startForResult(second, 7);
        idle();
        Bundle data = new Bundle();
        data.putString("name", "Atlas");
        // The result is set before goBack, because closing the screen is what delivers it to
        // root's onFragmentResult.
        second.setResult(Activity.RESULT_OK, data);
        second.goBack();
        idle();
        assertEquals(Activity.RESULT_OK, root.resultCode);
        assertEquals("Atlas", root.result.getString("name"));
    }

    @Test
    public void popBackStackToClosesTheScreensAboveAndRunsTheAction() {
        Second second = new Second();
        root.start(second);
        idle();
        second.start(new Third());
        idle();
        boolean[] ran = {false};
        ((Screen) host.getTopFragment()).popBackStackTo(Second.class, true, () -> ran[0] = true);
        idle();
        assertSame(root, host.getTopFragment());
        assertTrue(ran[0]);
    }
}
