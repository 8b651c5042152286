/*
 * Shows a product's daily views graph, or a locked panel for users who are not a store. On bind it
 * reads the item, context and listener, and toggles the locked and graph layouts from the session
 * user. It then builds a fresh BarGraphAdapter over its own item list and posts a task that
 * measures the container and fills that list with one BarItem per statistics entry. The locked
 * panel's button calls the trial or open-store callback, depending on whether a store trial is
 * available.
 */
package com.obdafen.renrabex.ui.product_insights.adapter.view_holders;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.renrabex.baseutility.recyclerview_utils.utils.RecyclerViewUtils;
import com.obdafen.renrabex.models.ProductBoostInfo;
import com.obdafen.renrabex.session.SessionManager;
import com.obdafen.renrabex.ui.common.adapter.base.GenericViewHolder;
import com.obdafen.renrabex.ui.common.adapter.base.Item;
import com.obdafen.renrabex.ui.product_insights.adapter.BarGraphAdapter;
import com.obdafen.renrabex.ui.product_insights.adapter.InsightsListener;
import com.obdafen.renrabex.ui.product_insights.adapter.items.BarItem;
import com.obdafen.renrabex.ui.product_insights.adapter.items.GraphItem;

import java.util.ArrayList;
import java.util.List;

import ma.renrabex.R;

public class ViewHolderGraph extends GenericViewHolder {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @BindView(R.id.layout)
    View layout;

    @BindView(R.id.locked)
    View locked;

    @BindView(R.id.TextBtn)
    TextView TextBtn;

    @BindView(R.id.recyclerViewLayout)
    RelativeLayout recyclerViewLayout;
    private GraphItem graphItem;
    /**
     * Owned by this holder and shared by reference with each BarGraphAdapter it creates. The bars
     * update by clearing and refilling this list and then calling notifyDataSetChanged.
     */
    private List<Item> items = new ArrayList<>();
    private BarGraphAdapter adapter;
    private Context context;
    private InsightsListener listener;

    public ViewHolderGraph(View view) {
        super(view);
    }


    /**
     * Runs on every bind, so each rebind replaces the adapter and layout manager while the bar
     * list stays the same object.
     */
    private void setupRecycler() {
        adapter = new BarGraphAdapter(context, items);
        LinearLayoutManager layoutManager = RecyclerViewUtils.createLayoutManager(context, true);
        // With reverse layout, position 0 is laid out at the far end. The newest day, which
        // populateBars adds first, therefore sits at the end with older days before it.
        layoutManager.setReverseLayout(true);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setItemAnimator(RecyclerViewUtils.createItemAnimator(true));
        recyclerView.setAdapter(adapter);
    }

    /**
     * Makes two passes over the statistics. The first finds the largest view count. The second
     * walks from the last entry, which is flagged as today, back to the first, so that entry
     * becomes position 0.
     */
    private void populateBars(int width, int height) {
        items.clear();

        int maxView = 0;
        for (int i = 0; i < graphItem.getStatistics().getStatistics().size(); i++) {
            // Each entry is cast to ProductBoostInfo, so an entry of any other type throws
            // ClassCastException.
            ProductBoostInfo productBoostInfo = (ProductBoostInfo) graphItem.getStatistics().getStatistics().get(i);
            if (maxView < productBoostInfo.getViews()) {
                maxView = productBoostInfo.getViews();
            }
        }

        // bar heights are scaled against the most viewed day, which fills the full height
        for (int i = graphItem.getStatistics().getStatistics().size() - 1; i >= 0; i--) {
            ProductBoostInfo productBoostInfo = (ProductBoostInfo) graphItem.getStatistics().getStatistics().get(i);
            // Heights stay 0 when every day has 0 views, which avoids dividing by zero. Integer
            // math multiplies before dividing: 30 views against a maximum of 120 in a 400 px
            // container gives 30 * 400 / 120 = 100 px, and the busiest day gets the full 400.
            int barHeight = 0;
            if (maxView > 0) {
                barHeight = productBoostInfo.getViews() * height / maxView;
            }
            BarItem barItem = new BarItem();
            barItem.setWidth(width);
            barItem.setHeight(barHeight);
            barItem.setBoostType(productBoostInfo.getBoostType());
            barItem.setDate(productBoostInfo.getDate());
            // Only the last statistics entry is flagged as today, and ViewHolderBar shows fixed
            // labels for it instead of a date.
            if (i == graphItem.getStatistics().getStatistics().size() - 1) {
                barItem.setToday(true);
            }
            barItem.setViews(productBoostInfo.getViews());

            items.add(barItem);
        }
        // The full refresh is needed because the list was changed in place under the adapter.
        adapter.notifyDataSetChanged();
    }

    /**
     * Reads the container's measured size, which is 0 before layout; that is why this runs from a
     * posted task. A width of 705 px gives bars 705 / 7 = 100 px wide, leaving 5 px unused.
     */
    private void populateAfterLayout() {
        int width = recyclerViewLayout.getWidth();
        int height = recyclerViewLayout.getHeight();

        // seven bars share the visible width
        int viewWidth = width / 7;
        populateBars(viewWidth, height);
    }

    /**
     * Both branches skip the callback when no listener was set. The trial flag is read at click
     * time, so it follows the session user even if the flag changed after binding.
     */
    @OnClick(R.id.button)
    void clickBtn() {

        if (SessionManager.getInstance().getUser().isStoreTrialAvailable()) {
            if (listener != null) {
                listener.onTrialClick();
            }
        } else {
            if (listener != null) {
                listener.onOpenStoreClick();
            }
        }
    }


    @Override
    public void setDataOnView(Context context, Object object) {
        super.setDataOnView(context, object);
        graphItem = (GraphItem) object;
        this.context = context;
        // The listener comes from GenericViewHolder, which InsightsAdapter fills through
        // setListener just before binding; it may be null.
        listener = (InsightsListener) getListener();
        // Each branch sets both visibilities, because a recycled holder keeps the previous row's
        // state. For users who are not a store, the graph is INVISIBLE rather than GONE, so it
        // still takes up its space.
        if (SessionManager.getInstance().getUser().isStore()) {
            locked.setVisibility(View.GONE);
            layout.setVisibility(View.VISIBLE);

        } else {
            layout.setVisibility(View.INVISIBLE);
            locked.setVisibility(View.VISIBLE);
            // The button text follows the same trial flag that clickBtn checks to choose its
            // callback.
            if (SessionManager.getInstance().getUser().isStoreTrialAvailable()) {
                TextBtn.setText(R.string.try_trial);
            } else {
                TextBtn.setText(R.string.ouvrir_boutique);

            }
        }

        // Runs before the post so the adapter exists when populateAfterLayout calls
        // notifyDataSetChanged. The bars are filled for locked users too, only kept hidden.
        setupRecycler();

        // sizes are only known once the layout pass is done
        recyclerViewLayout.post(this::populateAfterLayout);
    }

}
