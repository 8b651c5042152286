/*
 * Drives RecyclerViewController against a real RecyclerView in a Robolectric activity to check its
 * paging: when the load-more callback fires, when a loading row is appended, how refresh resets
 * the page and the list, and when the empty view shows. Rows are 50 px in a 200 px list, so a full
 * page overflows and a scroll can reach the last row. The listener records each callback together
 * with the page the controller reports at that moment.
 */
package com.renrabex.baseutility.recyclerview_utils;

import android.app.Activity;
import android.os.Looper;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.obdafen.renrabex.ui.common.adapter.base.Item;
import com.renrabex.baseutility.recyclerview_utils.adapter.BaseRecyclerAdapter;
import com.renrabex.baseutility.recyclerview_utils.listener.RefreshListener;

import org.junit.Before;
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
public class RecyclerViewControllerTest {
    /**
     * Backs the adapter and is also the list passed to addItems, so assertions on it see what the
     * controller added or replaced.
     */
    private final List<Item> shown = new ArrayList<>();
    private final List<String> asked = new ArrayList<>();
    private final RecyclerViewController controller = new RecyclerViewController();
    private RecyclerView recyclerView;
    private View emptyView;

    /** Rows of 50 px, in a list 200 px high. */
    private static class RowAdapter extends BaseRecyclerAdapter {
        RowAdapter(List<Item> items) {
            super(items);
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View row = new View(parent.getContext());
            // A fixed 50 px height lets four rows fill the 200 px list, so any full page leaves
            // more to scroll.
            row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 50));
            return new RecyclerView.ViewHolder(row) {
            };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        }
    }

    @Before
    public void setUp() {
        // setup() takes the activity through resume, so the views it shows get laid out.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout root = new FrameLayout(activity);
        recyclerView = new RecyclerView(activity);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        emptyView = new View(activity);
        root.addView(recyclerView, new FrameLayout.LayoutParams(200, 200));
        root.addView(emptyView);
        activity.setContentView(root);

        controller.init(activity, recyclerView, new RowAdapter(shown));
        controller.setLoadingLayout(R.layout.layout_loading, R.id.root, R.id.loading_view);
        controller.setEmptyView(emptyView);
        controller.setRefreshListener(new RefreshListener() {
            @Override
            public void onLoadMore() {
                // Records the page as read during the callback; "more 1" means one page had been
                // added when the next one was asked for.
                asked.add("more " + controller.getPage());
            }

            @Override
            public void onRefresh() {
                asked.add("refresh " + controller.getPage());
            }
        });
    }

    private static List<Item> page(int size) {
        List<Item> items = new ArrayList<>();
        for (int i = 0; i < size; i++) {
            items.add(new Item());
        }
        return items;
    }

    private void scrollToEnd() {
        // Idling first lets pending layout run so the rows exist to scroll; idling after runs
        // whatever the scroll posted to the main thread.
        shadowOf(Looper.getMainLooper()).idle();
        // A distance far past any list's length, so the list stops at its end.
        recyclerView.scrollBy(0, 100000);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void nextPageIsAskedOnlyWhenTheLastRowShowsAndMorePagesExist() {
        int full = controller.getPageSize();
        controller.addItems(shown, page(full), full, true);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, asked.size());
        // A full page: a loading row follows the rows.
        assertEquals(full + 1, recyclerView.getAdapter().getItemCount());

        scrollToEnd();
        // A second scroll to the end adds no second request, as the assertion next shows.
        scrollToEnd();
        assertEquals("[more 1]", asked.toString());

        // A short page is the last one: no loading row, and no further page is asked for.
        controller.addItems(shown, page(3), 3, false);
        scrollToEnd();
        assertEquals("[more 1]", asked.toString());
        assertEquals(full + 3, recyclerView.getAdapter().getItemCount());
        // Two addItems calls make two pages, whatever the size of the second.
        assertEquals(2, controller.getPage());
    }

    @Test
    public void refreshAsksForPageZeroAndReplacesTheList() {
        int full = controller.getPageSize();
        controller.addItems(shown, page(full), full, true);
        controller.addItems(shown, page(full), full, false);
        assertEquals(2, controller.getPage());

        controller.onRefresh();
        controller.addItems(shown, page(4), 4, true);
        assertEquals("[refresh 0]", asked.toString());
        // Four, not two full pages plus four: the page that follows a refresh replaces the list
        // rather than appending to it.
        assertEquals(4, shown.size());
        assertEquals(1, controller.getPage());
    }

    @Test
    public void emptyViewShowsOnAnEmptyFirstPage() {
        controller.addItems(shown, page(0), 0, true);
        assertEquals(View.VISIBLE, emptyView.getVisibility());
        scrollToEnd();
        // An empty first page has no last row to reach, so nothing is asked for.
        assertEquals(0, asked.size());

        controller.onRefresh();
        controller.addItems(shown, page(2), 2, true);
        assertEquals(View.GONE, emptyView.getVisibility());
    }
}
