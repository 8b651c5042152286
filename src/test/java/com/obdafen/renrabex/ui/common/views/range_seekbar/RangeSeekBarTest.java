/*
 * Drives a range seek bar with raw touch events on a fixed 324 by 24 px layout and checks the
 * ranges its change listener reports. A selected minimum above the maximum ends on the maximum,
 * and a touch picks the thumb on its side. A drag past either end or past the other thumb stops
 * there.
 */
package com.obdafen.renrabex.ui.common.views.range_seekbar;

import android.app.Activity;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class RangeSeekBarTest {

    /** On a bar 324 px wide with 12 px thumbs, each year from 1990 to 2020 takes 10 px. */
    private static float x(int year) {
        return 12 + (year - 1990) * 10;
    }

    private static void touch(RangeSeekBar bar, int action, float x) {
        // Down and event times are 0 and y is 12, the vertical middle of the 24 px bar, so only x
        // and the action vary.
        bar.onTouchEvent(MotionEvent.obtain(0, 0, action, x, 12, 0));
    }

    @Test
    public void keepsTheLowerThumbAtOrBelowTheUpperAndReportsTheRange() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        RangeSeekBar bar = new RangeSeekBar(activity, null);
        FrameLayout root = new FrameLayout(activity);
        root.addView(bar, new FrameLayout.LayoutParams(324, 24));
        activity.setContentView(root);
        // Laid out by hand so the bar already has its 324 px width when the first touch arrives.
        bar.layout(0, 0, 324, 24);
        List<String> reported = new ArrayList<>();
        bar.setOnRangeSeekbarChangeListener((min, max) -> reported.add(min + "-" + max));

        bar.setMinValue(1990);
        bar.setMaxValue(2020);
        bar.setSelectedMinValue(2015);
        bar.setSelectedMaxValue(2000);
        bar.applyValues();
        // Both thumbs now stand on 2000; a touch to their right takes the upper one.
        touch(bar, MotionEvent.ACTION_DOWN, x(2010));
        touch(bar, MotionEvent.ACTION_MOVE, x(1980));
        // 1000 px is past the right end, so the upper thumb stops at 2020; the up that follows
        // adds no report.
        touch(bar, MotionEvent.ACTION_MOVE, 1000);
        touch(bar, MotionEvent.ACTION_UP, 1000);
        touch(bar, MotionEvent.ACTION_DOWN, x(1995));
        touch(bar, MotionEvent.ACTION_MOVE, x(2030));

        assertEquals("[2000-2010, 2000-2000, 2000-2020, 1995-2020, 2020-2020]", reported.toString());
    }
}
