/*
 * Checks that the navigation bar inserts a NoConnectionTopView when it finishes inflating. It also
 * checks that removeNoConnectionView takes out only that banner, leaving the view added to the
 * bar.
 */
package com.obdafen.renrabex.ui.common.views.navigation_bar;

import android.app.Activity;
import android.widget.TextView;

import com.obdafen.renrabex.ui.common.views.NoConnectionTopView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

@RunWith(RobolectricTestRunner.class)
public class RenrabexNavigationBarTest {

    @Test
    public void removingTheConnectionBannerKeepsTheBarsOwnContent() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        RenrabexNavigationBar bar = new RenrabexNavigationBar(activity, null);
        TextView title = new TextView(activity);
        bar.addView(title);
        // Called by hand because the bar is built in code. The title added first stays at index 0
        // and the banner lands at index 1.
        bar.onFinishInflate();
        assertEquals(NoConnectionTopView.class, bar.getChildAt(1).getClass());

        bar.removeNoConnectionView();
        assertEquals(1, bar.getChildCount());
        assertSame(title, bar.getChildAt(0));
    }
}
