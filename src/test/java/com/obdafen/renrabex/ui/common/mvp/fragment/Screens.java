package com.obdafen.renrabex.ui.common.mvp.fragment;

import android.os.Bundle;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.obdafen.renrabex.TestBackend;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import ma.renrabex.R;

import static org.robolectric.Shadows.shadowOf;

/**
 * Test helper: a host activity with a first screen that other screens open on, and the rows of a
 * list as they show (each row's title, its value, and a check when its check mark shows).
 */
public final class Screens {
    public final BaseFragmentNavigationTest.Screen opener = new BaseFragmentNavigationTest.Screen();
    public final BaseFragmentNavigationTest.Host host;

    public Screens() {
        TestBackend.backend();
        // a tall screen, so that every row of the lists shows
        RuntimeEnvironment.setQualifiers("+h1400dp");
        host = Robolectric.buildActivity(BaseFragmentNavigationTest.Host.class).setup().get();
        host.loadRootFragment(R.id.contentPanel, opener);
        idle();
    }

    /** What the screen that opener opened for a result gave back. */
    public int resultCode() {
        return opener.resultCode;
    }

    public Bundle result() {
        return opener.result;
    }

    /** The view of the screen on top. */
    public View top() {
        return ((Fragment) host.getTopFragment()).getView();
    }

    /** The list of the screen on top. */
    public RecyclerView list() {
        return top().findViewById(R.id.recyclerView);
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Waits for the list to show more than min rows, then gives them. */
    public static String rows(RecyclerView list, int min) {
        TestBackend.await(() -> list.getAdapter().getItemCount() > min ? true : null);
        idle();
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(i);
            TextView title = holder == null ? null : (TextView) holder.itemView.findViewById(R.id.title);
            TextView value = holder == null ? null : (TextView) holder.itemView.findViewById(R.id.value);
            View check = holder == null ? null : holder.itemView.findViewById(R.id.check);
            rows.add(title == null ? "-" : title.getText() + (value != null ? ": " + value.getText() : "")
                    + (check != null && check.getVisibility() == View.VISIBLE ? " ✓" : ""));
        }
        return rows.toString();
    }

    /** Taps the row's view with that id. */
    public static void tap(RecyclerView list, int position, int id) {
        list.findViewHolderForAdapterPosition(position).itemView.findViewById(id).performClick();
        idle();
    }
}
