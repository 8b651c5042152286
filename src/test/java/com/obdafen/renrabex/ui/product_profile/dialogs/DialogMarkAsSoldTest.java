/*
 * Shows the mark-as-sold dialog through the activity's fragment manager, taps two reasons in its
 * list and then its confirm button, and checks that the listener gets one string: the
 * dont_want_to_sell text. Picking a second reason replaces the first instead of adding to it.
 */
package com.obdafen.renrabex.ui.product_profile.dialogs;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import ma.renrabex.R;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class DialogMarkAsSoldTest {

    /**
     * Runs the main looper's pending work, such as the fragment transaction that builds the dialog
     * and the handlers posted by clicks.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void theLastReasonPickedIsTheOneGiven() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        List<String> given = new ArrayList<>();
        DialogMarkAsSold dialog = DialogMarkAsSold.newInstance();
        dialog.setListener(given::add);
        dialog.show(activity.getFragmentManager(), "mark_sold");
        // Without this the show transaction hasn't run yet and getDialog() would be null.
        idle();
        Dialog window = dialog.getDialog();
        RecyclerView reasons = window.findViewById(R.id.recyclerView);
        // The reason list is measured and laid out by hand so it has view holders at positions 1
        // and 2 to click.
        reasons.measure(1080, 1920);
        reasons.layout(0, 0, 1080, 1920);

        // Clicks position 1, then position 2.
        for (int picked : new int[] {1, 2}) {
            reasons.findViewHolderForAdapterPosition(picked).itemView.findViewById(R.id.hover).performClick();
            idle();
        }
        window.findViewById(R.id.markSoldButton).performClick();
        // Runs the button's debounce reset, which later taps in this test run wait for.
        idle();
        // A one-element list shows that only one reason is given on confirm, not one per tap.
        assertEquals("[" + activity.getString(R.string.dont_want_to_sell) + "]", given.toString());
    }
}
