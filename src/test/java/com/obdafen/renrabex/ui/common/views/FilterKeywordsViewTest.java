/*
 * Puts a FilterKeywordsView on an activity with a filter on a category that has two subcategories,
 * then taps its chips. A subcategory's button narrows the filter, its cancel button widens it
 * again, and cancelling the top category clears it. Each state is read from the chips actually
 * laid out, and the listener records whether results are shown or empty.
 */
package com.obdafen.renrabex.ui.common.views;

import android.app.Activity;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.obdafen.renrabex.models.Category;
import com.obdafen.renrabex.models.Filter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import ma.renrabex.R;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class FilterKeywordsViewTest {
    private final List<String> heard = new ArrayList<>();
    private RecyclerView chips;

    private static Category category(String name) {
        Category category = new Category();
        category.setName(name);
        return category;
    }

    /**
     * Idles one second so chip animations end, then lays the chip list out. It reads the title of
     * each child view on screen, not of each adapter item.
     */
    private String shown() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        chips.measure(1080, 200);
        chips.layout(0, 0, 1080, 200);
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < chips.getChildCount(); i++)
            titles.add(((TextView) chips.getChildAt(i).findViewById(R.id.title)).getText().toString());
        return titles.toString();
    }

    private void tap(int position, int id) {
        chips.findViewHolderForAdapterPosition(position).itemView.findViewById(id).performClick();
    }

    @Test
    public void subcategoriesNarrowTheFilterAndRemovedChipsWidenIt() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FilterKeywordsView view = new FilterKeywordsView(activity, null);
        activity.setContentView(view);
        chips = view.findViewById(R.id.recyclerViewSearchKeywords);
        view.setInterfaceListener(new FilterKeywordsView.KeywordsListener() {
            @Override
            public void onResultsShown() {
                heard.add("shown");
            }

            @Override
            public void onResultsEmpty() {
                heard.add("empty");
            }
        });
        Category vehicles = category("Véhicules");
        vehicles.setSubCategories(Arrays.asList(category("Voitures"), category("Motos")));
        Filter filter = new Filter();
        filter.setCategory(vehicles);

        view.setItemsSearchKeywords(filter);
        assertEquals("[Véhicules, Voitures, Motos]", shown());
        // Position 1 is Voitures, and its button narrows the filter to that subcategory, so Motos
        // leaves the chips.
        tap(1, R.id.button);
        assertEquals("[Véhicules, Voitures]", shown());
        // The filter now holds Voitures, whose parent is Véhicules.
        assertEquals("Véhicules", filter.getCategory().getParentCategory().getName());
        // Cancelling Voitures goes back to Véhicules with both of its subcategories.
        tap(1, R.id.cancelButton);
        assertEquals("[Véhicules, Voitures, Motos]", shown());
        tap(0, R.id.cancelButton);
        // Called only so the view settles before the filter is checked; its list is not compared.
        shown();
        assertEquals(null, filter.getCategory());
        // Each of the first three changes reports results shown, and clearing the category reports
        // empty.
        assertEquals("[shown, shown, shown, empty]", heard.toString());
    }
}
