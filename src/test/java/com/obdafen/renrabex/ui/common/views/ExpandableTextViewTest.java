/*
 * Builds an ExpandableTextView limited to two lines and puts long text in it inside a narrow
 * parent. It then toggles the view open and shut, checking the line limit after each animation and
 * the order of listener calls.
 */
package com.obdafen.renrabex.ui.common.views;

import android.app.Activity;
import android.os.Looper;
import android.widget.FrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ExpandableTextViewTest {

    @Test
    public void toggleOpensTheWholeTextAndClosesItToItsLines() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The two-line limit comes from an attribute set, as if inflated from XML, and collapsing
        // must restore it.
        ExpandableTextView text = new ExpandableTextView(activity,
                Robolectric.buildAttributeSet().addAttribute(android.R.attr.maxLines, "2").build());
        text.setText("Une longue description d'annonce, écrite sur bien plus de deux lignes pour que le texte replié en cache une partie.");
        FrameLayout root = new FrameLayout(activity);
        // A width of 200 pixels makes the text wrap past two lines, so collapsing actually hides
        // part of it.
        root.addView(text, new FrameLayout.LayoutParams(200, FrameLayout.LayoutParams.WRAP_CONTENT));
        activity.setContentView(root);
        shadowOf(Looper.getMainLooper()).idle();
        List<String> heard = new ArrayList<>();
        text.addOnExpandListener(new ExpandableTextView.OnExpandListener() {
            @Override
            public void onExpand(ExpandableTextView view) {
                heard.add("expand");
            }

            @Override
            public void onCollapse(ExpandableTextView view) {
                heard.add("collapse");
            }
        });

        text.toggle();
        // One second of looper time lets the expand animation finish, and only by then is the
        // limit lifted to Integer.MAX_VALUE.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(Integer.MAX_VALUE, text.getMaxLines());
        text.toggle();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(2, text.getMaxLines());
        // One expand and one collapse, in that order.
        assertEquals("[expand, collapse]", heard.toString());
    }
}
