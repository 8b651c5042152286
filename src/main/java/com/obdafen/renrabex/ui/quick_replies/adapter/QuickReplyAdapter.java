/*
 * Shows presenter items in a RecyclerView and applies drag moves to them. It keeps the list it is
 * given and picks a holder for each kind of item. It binds each holder with this adapter, the row
 * listener and the item. Drag moves swap entries in that list directly.
 */
package com.obdafen.renrabex.ui.quick_replies.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.renrabex.baseutility.recyclerview_utils.adapter.BaseRecyclerAdapter;
import com.renrabex.baseutility.recyclerview_utils.utils.ItemTouchHelperAdapter;
import com.obdafen.renrabex.ui.common.adapter.base.GenericViewHolder;
import com.obdafen.renrabex.ui.common.adapter.base.Item;
import com.obdafen.renrabex.ui.common.adapter.base.ViewHolderDefault;
import com.obdafen.renrabex.ui.quick_replies.adapter.items.QuickReplyItem;
import com.obdafen.renrabex.ui.quick_replies.adapter.view_holder.ViewHolderQuickReply;
import com.obdafen.renrabex.utils.DebugLog;

import java.util.Collections;
import java.util.List;

import ma.renrabex.R;

public class QuickReplyAdapter extends BaseRecyclerAdapter implements ItemTouchHelperAdapter {
    private Context context;
    private QuickReplyItemListener listener;
    /**
     * The same list object passed to the constructor; it is not copied.
     */
    private List<Item> items;

    public QuickReplyAdapter(List<Item> items) {
        super(items);
        this.items = items;
    }

    // View type 1 is a quick reply item, 0 any other item
    @Override
    public int getItemViewType(int position) {

        if (items.get(position) instanceof QuickReplyItem) {
            return 1;
        }
        return 0;

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The context is taken from the parent here and used later when binding rows.
        context = parent.getContext();

        if (viewType != 1) {
            View v1 = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_default, parent, false);
            return new ViewHolderDefault(v1);
        }
        View v2 = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_quick_reply, parent, false);
        return new ViewHolderQuickReply(v2);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Relies on every holder this adapter creates being a GenericViewHolder.
        GenericViewHolder baseViewHolder = (GenericViewHolder) holder;
        baseViewHolder.setAdapterRecycler(this);
        baseViewHolder.setListener(listener);
        baseViewHolder.setDataOnView(context, items.get(position));
    }

    public void setListener(QuickReplyItemListener listener) {
        this.listener = listener;
    }

    /**
     * A swipe dismissal is only logged; no item is removed.
     */
    @Override
    public void onItemDismiss(int position) {
        DebugLog.log("onItemDismiss ", position);
    }

    @Override
    public boolean onItemMove(int fromPosition, int toPosition) {
        // The swap acts on the list shared with the presenter, so a drag from 2 to 1 exchanges
        // those two entries there too; returning true accepts the move.
        Collections.swap(items, fromPosition, toPosition);
        notifyItemMoved(fromPosition, toPosition);
        DebugLog.log("from ", fromPosition + " toPosition " + toPosition);
        return true;
    }
}
