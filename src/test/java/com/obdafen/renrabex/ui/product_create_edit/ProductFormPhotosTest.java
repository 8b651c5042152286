/*
 * Builds the photo row of the product form on its own, inside a Robolectric activity, and checks
 * that its inner slot list edits the item's photo list in place. One PhotosItem with six slots and
 * three photos is the form adapter's only row, so the inner RecyclerView sits in the outer list's
 * holder at position 0. Deleting slot 0 drops the first path, a DragCallback move swaps the first
 * two, and a tap on an empty slot reaches the form listener's onHeaderClick with the key "photo".
 * Each step re-lays the inner list so the holders it reads match the list as it now stands.
 */
package com.obdafen.renrabex.ui.product_create_edit;

import android.app.Activity;
import android.os.Looper;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.obdafen.renrabex.ui.common.adapter.ProductEditAdapter;
import com.obdafen.renrabex.ui.common.adapter.base.Item;
import com.obdafen.renrabex.ui.feed.adapter.DefaultFeedListener;
import com.obdafen.renrabex.ui.product_create_edit.adapter.ProductCreateEditAdapter;
import com.obdafen.renrabex.ui.product_create_edit.adapter.items.PhotosItem;
import com.renrabex.baseutility.recyclerview_utils.utils.DragCallback;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import ma.renrabex.R;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ProductFormPhotosTest {

    /**
     * Lays the list out at a fixed 1080 by 1920 size so it creates view holders to find, then
     * idles the main looper so that posted work, such as an adapter change after a click, runs
     * before the test reads the list.
     */
    private static void layOut(RecyclerView view) {
        view.measure(1080, 1920);
        view.layout(0, 0, 1080, 1920);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void removingAndDraggingPhotosChangesTheFormsPhotoList() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        RecyclerView form = new RecyclerView(activity);
        form.setLayoutManager(new LinearLayoutManager(activity));
        activity.setContentView(form);
        PhotosItem photos = new PhotosItem();
        // Six slots for three photos leaves slots 3 to 5 empty, and still 2 to 5 after one delete,
        // so position 4 used later is always an empty slot.
        photos.setCount(6);
        photos.getPhotos().addAll(Arrays.asList("a.jpg", "b.jpg", "c.jpg"));
        // The list is a mutable copy, as the adapter may change its rows.
        ProductCreateEditAdapter adapter = new ProductCreateEditAdapter(activity, new ArrayList<Item>(Collections.singletonList(photos)));
        List<String> heard = new ArrayList<>();
        adapter.setListener(new DefaultFeedListener() {
            @Override
            public void onHeaderClick(String id) {
                heard.add(id);
            }
        });
        form.setAdapter(adapter);
        layOut(form);
        // The photo slots live in their own RecyclerView inside the form's first row, and it has
        // to be laid out separately after the outer one.
        RecyclerView slots = form.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.recyclerView);
        layOut(slots);

        // Deleting slot 0 removes "a.jpg" from the item's own list, leaving the two paths checked
        // on the next line.
        slots.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.deleteButton1).performClick();
        layOut(slots);
        assertEquals(Arrays.asList("b.jpg", "c.jpg"), photos.getPhotos());

        RecyclerView.ViewHolder first = slots.findViewHolderForAdapterPosition(0);
        first.itemView.findViewById(R.id.buttonPhoto1).performLongClick();
        // Calls the drag callback's onMove directly from holder 0 to holder 1, as a drag gesture
        // would, which swaps the two paths: [b, c] becomes [c, b].
        new DragCallback((ProductEditAdapter) slots.getAdapter()).onMove(slots, first, slots.findViewHolderForAdapterPosition(1));
        assertEquals(Arrays.asList("c.jpg", "b.jpg"), photos.getPhotos());

        // An empty slot asks for more photos.
        layOut(slots);
        // Slot 4 holds no photo, so its button asks for more photos instead of opening one.
        slots.findViewHolderForAdapterPosition(4).itemView.findViewById(R.id.buttonPhoto1).performClick();
        layOut(slots);
        assertEquals(Collections.singletonList("photo"), heard);
    }
}
