/*
 * Binds one PhotoItem through LoginAdapter in a real RecyclerView and checks which button its row
 * shows with and without a photo URL, and what the listener hears when that button is clicked. The
 * loop binds first with no URL, then with "logo.jpg". Each pass rebinds, lays the list out, checks
 * that the other button is GONE, clicks the visible one and drains the main looper, so heard ends
 * with one entry per pass.
 */
package com.obdafen.renrabex.ui.login.adapter;

import android.app.Activity;
import android.os.Looper;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.obdafen.renrabex.ui.become_store.adapter.items.PhotoItem;
import com.obdafen.renrabex.ui.common.adapter.base.Item;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import ma.renrabex.R;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The store logo row of the create-store steps: upload while there is no logo, edit once there is. */
@RunWith(RobolectricTestRunner.class)
public class StoreLogoRowTest {

    @Test
    public void rowOffersUploadThenEdit() {
        // A set-up activity gives the RecyclerView a window and context to inflate and lay out its
        // rows.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        activity.setContentView(list);
        PhotoItem logo = new PhotoItem();
        List<Item> items = new ArrayList<>();
        items.add(logo);
        List<String> heard = new ArrayList<>();
        LoginAdapter adapter = new LoginAdapter(activity, items);
        // Only onTextChanged is overridden. The row's clicks are expected to arrive there as the
        // texts "upload" and "edit".
        adapter.setListener(new DefaultLoginListener() {
            @Override
            public void onTextChanged(String text) {
                heard.add(text);
            }
        });
        list.setAdapter(adapter);

        for (String url : new String[]{null, "logo.jpg"}) {
            logo.setPhotoUrl(url);
            adapter.notifyItemChanged(0);
            // RecyclerView binds changed rows only during layout, so measuring and laying out here
            // is what makes the ViewHolder at position 0 available and up to date.
            list.measure(1080, 1920);
            list.layout(0, 0, 1080, 1920);
            View row = list.findViewHolderForAdapterPosition(0).itemView;
            View shown = row.findViewById(url == null ? R.id.upload : R.id.editButton);
            View hidden = row.findViewById(url == null ? R.id.editButton : R.id.upload);
            assertEquals(View.GONE, hidden.getVisibility());
            shown.performClick();
            // Runs work posted on the main looper, so anything the click posted has reached the
            // listener before the next pass rebinds the row.
            shadowOf(Looper.getMainLooper()).idle();
        }

        assertEquals("[upload, edit]", heard.toString());
    }
}
