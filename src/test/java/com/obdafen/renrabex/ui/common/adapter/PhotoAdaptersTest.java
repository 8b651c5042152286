package com.obdafen.renrabex.ui.common.adapter;

import android.app.Activity;
import android.os.Looper;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.obdafen.renrabex.ui.common.adapter.base.Item;
import com.obdafen.renrabex.ui.common.adapter.listeners.PositionListener;
import com.obdafen.renrabex.ui.photo_chooser.adapter.item.PhotoItem;
import com.obdafen.renrabex.ui.photo_chooser.adapter.view_holders.ViewHolderPhotoGalleryHorizontal;
import com.obdafen.renrabex.ui.product_create_edit.adapter.items.ProductOptionItem;
import com.obdafen.renrabex.ui.product_create_edit.adapter.view_holders.ViewHolderProductEditPhoto;
import com.renrabex.baseutility.recyclerview_utils.utils.DragCallback;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import ma.renrabex.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

/**
 * The photo adapters, whose rows belong to the photo chooser and to the product form.
 */
@RunWith(RobolectricTestRunner.class)
public class PhotoAdaptersTest {
    private Activity activity;
    private RecyclerView recyclerView;
    private final List<Item> items = new ArrayList<>();
    private final List<String> heard = new ArrayList<>();

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        recyclerView = new RecyclerView(activity);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        activity.setContentView(recyclerView);
    }

    private void show(RecyclerView.Adapter adapter) {
        recyclerView.setAdapter(adapter);
        recyclerView.measure(1080, 1920);
        recyclerView.layout(0, 0, 1080, 1920);
    }

    private RecyclerView.ViewHolder row(int position) {
        return recyclerView.findViewHolderForAdapterPosition(position);
    }

    @Test
    public void galleryPhotoIsSentOnceSelected() {
        PhotoItem photo = new PhotoItem();
        photo.setImagePath("/sdcard/DCIM/1.jpg");
        items.add(photo);
        PhotoGalleryAdapter adapter = new PhotoGalleryAdapter(activity, items);
        adapter.setListener(position -> heard.add("send " + position));
        show(adapter);

        assertEquals(ViewHolderPhotoGalleryHorizontal.class, row(0).getClass());
        row(0).itemView.findViewById(R.id.image).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        View send = row(0).itemView.findViewById(R.id.sendButton);
        assertEquals(View.VISIBLE, send.getVisibility());
        send.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("[send 0]", heard.toString());
    }

    @Test
    public void draggingAPhotoOntoAnotherSlotSwapsThem() {
        for (String label : new String[]{"a.jpg", "b.jpg", "c.jpg"}) {
            ProductOptionItem slot = new ProductOptionItem();
            slot.setLabel(label);
            items.add(slot);
        }
        ProductEditAdapter adapter = new ProductEditAdapter(items);
        adapter.setListener(new PositionListener() {
            @Override
            public void onRemove(int position) {
            }

            @Override
            public void onMove(int fromPosition, int toPosition) {
                heard.add("move " + fromPosition + " " + toPosition);
            }

            @Override
            public void onDelete(int position) {
            }

            @Override
            public void onEdit(int position) {
            }
        });
        List<RecyclerView.ViewHolder> dragged = new ArrayList<>();
        adapter.setTouchCallback(dragged::add);
        show(adapter);
        assertEquals(ViewHolderProductEditPhoto.class, row(0).getClass());
        RecyclerView.ViewHolder first = row(0);
        RecyclerView.ViewHolder third = row(2);

        first.itemView.findViewById(R.id.buttonPhoto1).performLongClick();
        new DragCallback(adapter).onMove(recyclerView, first, third);
        recyclerView.measure(1080, 1920);
        recyclerView.layout(0, 0, 1080, 1920);

        assertEquals(first, dragged.get(0));
        assertEquals("c.jpg b.jpg a.jpg", ((ProductOptionItem) items.get(0)).getLabel() + " "
                + ((ProductOptionItem) items.get(1)).getLabel() + " " + ((ProductOptionItem) items.get(2)).getLabel());
        assertSame(third.itemView, row(0).itemView);
        assertSame(first.itemView, row(2).itemView);
        assertEquals("[move 0 2]", heard.toString());
    }
}
