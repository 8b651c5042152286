/*
 * Puts the custom Button, holding a title and a hidden error text, into a Robolectric activity and
 * taps it with real touch events. The tests check that disabling, loading and the placeholder each
 * stop clicks, and that loading and the placeholder hide the title without freeing its space.
 */
package com.renrabex.baseutility.utils;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ButtonTest {
    private Button button;
    private TextView title;
    private TextView error;
    private int clicks;

    @Before
    public void setUp() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        button = new Button(activity, null);
        title = new TextView(activity);
        error = new TextView(activity);
        // Starts hidden, so the check after stopLoading shows that stopping does not reveal the
        // error text.
        error.setVisibility(View.GONE);
        button.addView(title, new RelativeLayout.LayoutParams(200, 60));
        button.addView(error, new RelativeLayout.LayoutParams(200, 60));
        button.setOnClickListener(v -> clicks++);
        FrameLayout root = new FrameLayout(activity);
        // 200 by 60 px, so a touch at (100, 30) lands in the middle of the button.
        root.addView(button, new FrameLayout.LayoutParams(200, 60));
        activity.setContentView(root);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void tap() {
        long now = SystemClock.uptimeMillis();
        button.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 100, 30, 0));
        button.dispatchTouchEvent(MotionEvent.obtain(now, now + 10, MotionEvent.ACTION_UP, 100, 30, 0));
        // A view posts its click to the main thread on ACTION_UP, so the click listener runs only
        // once the looper idles.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void aDisabledButtonIgnoresTaps() {
        tap();
        button.disable();
        tap();
        button.enable();
        tap();
        // Three taps with the middle one made while disabled leave two clicks.
        assertEquals(2, clicks);
    }

    @Test
    public void progressAndPlaceholderHideTheContentAndTakeTheTaps() {
        button.startLoading();
        tap();
        assertEquals(View.INVISIBLE, title.getVisibility());
        button.stopLoading();
        assertEquals(View.VISIBLE, title.getVisibility());
        assertEquals(View.GONE, error.getVisibility());
        // The tap made while loading did not reach the listener.
        assertEquals(0, clicks);

        button.showPlaceholder();
        tap();
        assertEquals(View.INVISIBLE, title.getVisibility());
        button.hidePlaceholder();
        tap();
        assertEquals(View.VISIBLE, title.getVisibility());
        assertEquals(1, clicks);
    }
}
