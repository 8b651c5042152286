/*
 * Shows a title above a row of bubbles and reports the user's pick, keyed by the data's
 * description, to a FilterSelectionListener. setDataOnView stores the BubbleListItem, context and
 * listener. It then calls setupList, which creates the adapter and RecyclerView wiring once per
 * holder, and bindBubbles, which fills the items list from the data's bubbles. The items list is
 * the same instance passed to the BubbleItemAdapter, so the selection callback flips flags on it
 * and notifies the adapter by index. A tap clears the first selected bubble found before it marks
 * the tapped one.
 */
package com.obdafen.renrabex.ui.common.adapter.view_holders.filter;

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
import com.obdafen.renrabex.ui.filter.adapter.view_holders.listeners.FilterSelectionListener;
import com.obdafen.renrabex.utils.DebugLog;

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
     * Handed to the BubbleItemAdapter constructor, so bindBubbles and the selection callback
     * change this list directly and then notify the adapter by position.
     */
    private List<Item> items = new ArrayList<>();
    private BubbleItemAdapter adapter;
    private FilterSelectionListener listener;
    private Context context;

    public ViewHolderBubbleSelector(View itemView) {
        super(itemView);
    }


    /**
     * Its body runs only while adapter is null. A holder that is bound again reuses its adapter,
     * layout manager and decoration, and does not add another spacing decoration on each bind.
     */
    private void setupList() {
        if (adapter == null) {
            // Converts 11 dp to pixels with the system density. A density of 2.0 gives 22 px; at
            // 2.625 the product 28.875 is truncated to 28 by the cast.
            int spacing = (int) (11 * Resources.getSystem().getDisplayMetrics().density);
            adapter = new BubbleItemAdapter(context, items);
            recyclerView.setItemAnimator(RecyclerViewUtils.createItemAnimator(false));
            recyclerView.setLayoutManager(RecyclerViewUtils.createLayoutManager(context, true));
            recyclerView.addItemDecoration(new LinearSpacingWithEdges(spacing));
            recyclerView.setAdapter(adapter);
            // Runs on each bubble tap. It deselects the previous bubble, then either clears the
            // value when the same bubble is tapped again or selects the tapped bubble, and reports
            // the result.
            adapter.setListener(new TextSelectionListener() {
                @Override
                public void onTextSelected(int position, String value) {
                    // Clear the current selection; tapping the selected bubble again clears the value
                    Integer prevSelectedIndex = null;
                    // Stops at the first selected BubbleItem, so only that one is cleared and its
                    // index remembered; non-bubble items are skipped.
                    for (int i = 0; i < items.size(); i++) {
                        if (items.get(i) instanceof BubbleItem && items.get(i).isSelected()) {
                            items.get(i).setSelected(false);
                            adapter.notifyItemChanged(i);
                            prevSelectedIndex = i;
                            break;
                        }
                    }

                    // Tapping the bubble that was already selected leaves none selected and
                    // reports null. For example, with index 2 selected, tapping 2 sends null,
                    // while tapping 4 selects 4 and sends its value.
                    if (prevSelectedIndex != null && prevSelectedIndex == position)
                        value = null;
                    else {
                        items.get(position).setSelected(true);
                        adapter.notifyItemChanged(position);
                    }
                    DebugLog.log("valueselected ", value);
                    if (listener != null) {
                        // Nothing is reported when the parent supplied no listener.
                        listener.onQueryRangeChanged(data.getDescription(), value);
                    }
                }
            });
        }
    }

    /**
     * Must run after setupList because it uses the adapter. A bubble starts selected when its
     * value equals the subtitle; a null subtitle leaves all bubbles unselected.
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
        // Reports the whole list as inserted from position 0; with three bubbles that is positions
        // 0 through 2.
        adapter.notifyItemRangeInserted(0, items.size());
    }

    /**
     * The cast throws ClassCastException for anything but a BubbleListItem. Data, context and
     * listener are stored first because setupList and bindBubbles read them.
     */
    @Override
    public void setDataOnView(Context context, Object dataItem) {
        super.setDataOnView(context, dataItem);
        data = (BubbleListItem) dataItem;
        this.context = context;
        listener = (FilterSelectionListener) getListener();

        titleTextView.setText(data.getTitle());
        setupList();
        bindBubbles();
    }
}
