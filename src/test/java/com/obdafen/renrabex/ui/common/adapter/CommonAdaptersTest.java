/*
 * Drives several shared list adapters inside a real RecyclerView on a Robolectric activity. Each
 * test fills the items list, builds one adapter over it and sets a listener that records events in
 * heard. It then lays the list out and checks each row's holder class, what the row shows and what
 * a tap reports. The last test also drags one product photo slot onto another through
 * DragCallback, then checks that both the items and the row views swapped. Rows can only be read
 * after setUp has attached the list and show has laid it out.
 */
package com.obdafen.renrabex.ui.common.adapter;

import android.app.Activity;
import android.os.Looper;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.obdafen.renrabex.model.SearchFilterKey;
import com.obdafen.renrabex.models.BubbleAttribute;
import com.obdafen.renrabex.models.Category;
import com.obdafen.renrabex.ui.common.adapter.base.Item;
import com.obdafen.renrabex.ui.common.adapter.items.BubbleItem;
import com.obdafen.renrabex.ui.common.adapter.items.CategoryItem;
import com.obdafen.renrabex.ui.common.adapter.items.LabelValueItem;
import com.obdafen.renrabex.ui.common.adapter.items.NameCodeItem;
import com.obdafen.renrabex.ui.common.adapter.items.TypedTextItem;
import com.obdafen.renrabex.ui.common.adapter.listeners.CategoryListener;
import com.obdafen.renrabex.ui.common.adapter.listeners.PositionListener;
import com.obdafen.renrabex.ui.common.adapter.view_holders.ViewHolderBubble;
import com.obdafen.renrabex.ui.common.adapter.view_holders.ViewHolderCheckOption;
import com.obdafen.renrabex.ui.common.adapter.view_holders.ViewHolderKeywordSubCategory;
import com.obdafen.renrabex.ui.common.adapter.view_holders.ViewHolderOption;
import com.obdafen.renrabex.ui.common.adapter.view_holders.ViewHolderSearchKeyword;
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
 * Each shared adapter shows its item types in their own holders on the real row layouts, and a
 * tap on a row reaches the adapter's listener; the photo adapters' rows belong to the photo
 * chooser and to the product form.
 */
@RunWith(RobolectricTestRunner.class)
public class CommonAdaptersTest {
    private Activity activity;
    private RecyclerView recyclerView;
    /**
     * Each test hands this list to its adapter, so the drag test can read the new order straight
     * from it.
     */
    private final List<Item> items = new ArrayList<>();
    /**
     * Each listener appends one string per event, and tests compare its toString with the expected
     * order.
     */
    private final List<String> heard = new ArrayList<>();

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        recyclerView = new RecyclerView(activity);
        // A vertical linear layout keeps adapter position and screen order the same.
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        // The list is attached as the activity's whole content, so it can be measured and laid out
        // like a real screen.
        activity.setContentView(recyclerView);
    }

    private RecyclerView.ViewHolder row(int position) {
        // Returns null for a row that has not been laid out, so it only works after show.
        return recyclerView.findViewHolderForAdapterPosition(position);
    }

    private void show(RecyclerView.Adapter adapter) {
        recyclerView.setAdapter(adapter);
        // Setting the adapter alone binds nothing. This measure and layout give the list 1080 by
        // 1920 bounds, so the rows get created and bound, which findViewHolderForAdapterPosition
        // needs.
        recyclerView.measure(1080, 1920);
        recyclerView.layout(0, 0, 1080, 1920);
    }

    private void tap(RecyclerView.ViewHolder holder, int id) {
        holder.itemView.findViewById(id).performClick();
        // Idles the main looper so any work the click posted runs before the test reads heard or
        // the row.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private String title(int position) {
        // Every row type used here puts its main text in R.id.title.
        return ((TextView) row(position).itemView.findViewById(R.id.title)).getText().toString();
    }

    @Test
    public void optionsShowNamesOrChecksAndReportCodesOrValues() {
        NameCodeItem option = new NameCodeItem();
        option.setName("Neuf");
        option.setCode("new");
        LabelValueItem check = new LabelValueItem();
        check.setLabel("Vendu ailleurs");
        check.setValue("sell_already");
        items.add(option);
        items.add(check);
        // One adapter mixes two row types chosen by item class: a NameCodeItem gets
        // ViewHolderOption and a LabelValueItem gets ViewHolderCheckOption.
        OptionAdapter adapter = new OptionAdapter(activity, items);
        adapter.setListener((position, text) -> heard.add(position + " " + text));
        show(adapter);

        assertEquals(ViewHolderOption.class, row(0).getClass());
        assertEquals(ViewHolderCheckOption.class, row(1).getClass());
        assertEquals("Neuf", title(0));
        assertEquals("Vendu ailleurs", title(1));
        tap(row(0), R.id.hover);
        tap(row(1), R.id.hover);
        // Rows show names and labels but report codes and values. Tapping "Neuf" gives "new" at
        // position 0, and tapping "Vendu ailleurs" gives "sell_already" at position 1.
        assertEquals("[0 new, 1 sell_already]", heard.toString());
    }

    @Test
    public void keywordsShowFilterChipsAndSubcategories() {
        TypedTextItem keyword = new TypedTextItem();
        keyword.setText("vélo");
        keyword.setType(SearchFilterKey.text);
        Category category = new Category();
        category.setName("Enfants");
        CategoryItem subcategory = new CategoryItem();
        subcategory.setCategory(category);
        items.add(keyword);
        items.add(subcategory);
        KeywordAdapter adapter = new KeywordAdapter(activity, items);
        adapter.setListener(new CategoryListener() {
            @Override
            public void onPositionSelected(int position) {
                heard.add("remove " + position);
            }

            @Override
            public void onCategorySelected(Category selected) {
                heard.add("narrow " + selected.getName());
            }
        });
        show(adapter);

        assertEquals(ViewHolderSearchKeyword.class, row(0).getClass());
        assertEquals(ViewHolderKeywordSubCategory.class, row(1).getClass());
        // A text keyword is shown inside double quote marks, while the subcategory shows its plain
        // name.
        assertEquals("\"vélo\"", title(0));
        assertEquals("Enfants", title(1));
        tap(row(0), R.id.cancelButton);
        tap(row(1), R.id.button);
        // The keyword's cancel button reports its position for removal, while the subcategory's
        // button hands over the Category itself.
        assertEquals("[remove 0, narrow Enfants]", heard.toString());
    }

    @Test
    public void bubblesShowAttributesAndReportTheValue() {
        BubbleAttribute attribute = new BubbleAttribute();
        attribute.setTitle("Très bon état");
        attribute.setValue("very_good");
        attribute.setDescription("Peu utilisé");
        BubbleItem bubble = new BubbleItem();
        bubble.setBubbleAttribute(attribute);
        items.add(bubble);
        BubbleItemAdapter adapter = new BubbleItemAdapter(activity, items);
        adapter.setListener((index, value) -> heard.add(index + " " + value));
        show(adapter);

        assertEquals(ViewHolderBubble.class, row(0).getClass());
        assertEquals("Très bon état", title(0));
        // R.id.value shows the description. The value "very_good" is only what a tap on the root
        // reports, together with index 0.
        assertEquals("Peu utilisé", ((TextView) row(0).itemView.findViewById(R.id.value)).getText().toString());
        tap(row(0), R.id.root);
        assertEquals("[0 very_good]", heard.toString());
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
        tap(row(0), R.id.image);
        // The send button must be visible once the image has been tapped; tapping it then reports
        // the photo's position.
        assertEquals(View.VISIBLE, row(0).itemView.findViewById(R.id.sendButton).getVisibility());
        tap(row(0), R.id.sendButton);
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
        // The touch callback receives the holder whose drag was asked for, and dragged records it.
        adapter.setTouchCallback(dragged::add);
        show(adapter);
        assertEquals(ViewHolderProductEditPhoto.class, row(0).getClass());
        RecyclerView.ViewHolder first = row(0);
        RecyclerView.ViewHolder third = row(2);

        // A long click on the slot's photo button is what hands that holder to the touch callback.
        first.itemView.findViewById(R.id.buttonPhoto1).performLongClick();
        // Calls the drag callback as an item touch helper would when row 0 is dragged over row 2.
        new DragCallback(adapter).onMove(recyclerView, first, third);
        // A fresh measure and layout place the views in the new order before the rows are read
        // again.
        recyclerView.measure(1080, 1920);
        recyclerView.layout(0, 0, 1080, 1920);

        assertEquals(first, dragged.get(0));
        // Slots 0 and 2 trade places while b.jpg stays put, so a, b, c becomes c, b, a; moving the
        // first item to the end would instead give b, c, a.
        assertEquals("c.jpg b.jpg a.jpg", ((ProductOptionItem) items.get(0)).getLabel() + " "
                + ((ProductOptionItem) items.get(1)).getLabel() + " " + ((ProductOptionItem) items.get(2)).getLabel());
        // The same item views now sit at the swapped positions, so the views moved with their
        // items rather than keeping their places.
        assertSame(third.itemView, row(0).itemView);
        assertSame(first.itemView, row(2).itemView);
        // The listener hears one move, from 0 to 2.
        assertEquals("[move 0 2]", heard.toString());
    }
}
