/*
 * Shows a title above a row of bubbles and passes the picked value to a DefaultFeedListener's
 * onLinkClick. setDataOnView stores the BubbleListItem, context and listener, then calls
 * setupList, which builds the adapter and RecyclerView wiring once per holder, and bindBubbles,
 * which fills the items list from the data's bubbles. The items list is the same instance given to
 * the BubbleItemAdapter, so selection changes are made on it and then reported to the adapter by
 * index. Tapping the selected bubble again clears the pick and sends null.
 */
package com.obdafen.renrabex.ui.common.adapter.view_holders.product_create;

import android.content.Context;
import android.content.res.Resources;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.renrabex.baseutility.recyclerview_utils.utils.RecyclerViewUtils;
import com.obdafen.renrabex.ui.common.adapter.BubbleItemAdapter;
import com.obdafen.renrabex.ui.common.adapter.items.BubbleItem;
import com.obdafen.renrabex.ui.common.adapter.items.BubbleListItem;
import com.obdafen.renrabex.ui.common.adapter.base.GenericViewHolder;
import com.obdafen.renrabex.ui.common.adapter.base.Item;
import com.obdafen.renrabex.ui.common.adapter.listeners.TextSelectionListener;
import com.obdafen.renrabex.ui.common.adapter.decoration.LinearSpacingWithEdges;
import com.obdafen.renrabex.ui.feed.adapter.DefaultFeedListener;

import java.util.ArrayList;
import java.util.List;

import ma.renrabex.R;

public class ViewHolderBubbleSelector extends GenericViewHolder {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @BindView(R.id.title)
    TextView titleTextView;

    private BubbleListItem data;

    /**
     * Shared with the BubbleItemAdapter through its constructor; edits here are followed by notify
     * calls so the row redraws.
     */
    private List<Item> items = new ArrayList<>();
    private BubbleItemAdapter adapter;
    private DefaultFeedListener feedListener;
    private Context context;

    public ViewHolderBubbleSelector(View itemView) {
        super(itemView);
    }


    /**
     * The null check keeps a rebound holder from creating a second adapter or adding another
     * spacing decoration on each bind.
     */
    private void setupList() {
        if (adapter == null) {
            // 11 dp in pixels at the system density, truncated; for example density 3.0 gives 33
            // px.
            int spacing = (int) (11 * Resources.getSystem().getDisplayMetrics().density);
            adapter = new BubbleItemAdapter(context, items);
            recyclerView.setItemAnimator(RecyclerViewUtils.createItemAnimator(false));
            recyclerView.setLayoutManager(RecyclerViewUtils.createLayoutManager(context, true));
            recyclerView.addItemDecoration(new LinearSpacingWithEdges(spacing));
            recyclerView.setAdapter(adapter);
            // On a tap, clears the first selected bubble, then selects the tapped one unless it
            // was the one just cleared, and sends the resulting value.
            adapter.setListener(new TextSelectionListener() {
                @Override
                public void onTextSelected(int position, String value) {
                    // Clear the current selection; tapping the selected bubble again clears the value
                    Integer prevSelectedIndex = null;
                    // The break means only the first selected BubbleItem found is cleared; its
                    // index decides the toggle below.
                    for (int i = 0; i < items.size(); i++) {
                        if (items.get(i) instanceof BubbleItem && items.get(i).isSelected()) {
                            items.get(i).setSelected(false);
                            adapter.notifyItemChanged(i);
                            prevSelectedIndex = i;
                            break;
                        }
                    }

                    // Same bubble tapped twice in a row: with index 1 selected and a tap on 1,
                    // nothing stays selected and null is sent. Any other position becomes selected
                    // and keeps its own value.
                    if (prevSelectedIndex != null && prevSelectedIndex == position)
                        value = null;
                    else {
                        items.get(position).setSelected(true);
                        adapter.notifyItemChanged(position);
                    }
                    // Called after the adapter has been notified, so the row already shows the new
                    // selection when the listener runs.
                    feedListener.onLinkClick(value);
                }
            });
        }
    }

    /**
     * Needs the adapter from setupList. Each bubble whose value equals the subtitle starts
     * selected; a null subtitle means none start selected.
     */
    private void bindBubbles() {
        adapter.clearItems();
        for (int i = 0; i < data.getBubbles().size(); i++) {
            BubbleItem bubbleItem = new BubbleItem();
            if (data.getSubtitle() != null && data.getBubbles().get(i).getValue().equals(data.getSubtitle())) {
                bubbleItem.setSelected(true);
            }
            bubbleItem.setBubbleAttribute(data.getBubbles().get(i));
            items.add(bubbleItem);
        }
        // Marks every item from position 0 as newly inserted, e.g. five bubbles give range 0 to 4.
        adapter.notifyItemRangeInserted(0, items.size());
    }

    /**
     * Stores data, context and feedListener before setupList and bindBubbles use them. Both casts
     * throw ClassCastException on a mismatched type.
     */
    @Override
    public void setDataOnView(Context context, Object dataItem) {
        super.setDataOnView(context, dataItem);
        data = (BubbleListItem) dataItem;
        this.context = context;
        feedListener = (DefaultFeedListener) getListener();

        titleTextView.setText(data.getTitle());
        setupList();
        bindBubbles();
    }
}
