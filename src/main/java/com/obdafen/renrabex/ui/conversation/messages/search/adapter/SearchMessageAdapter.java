/*
 * Adapter for the message search results list, which mixes result rows and section headers in one
 * list of items. getItemViewType maps each item's class to a view type, onCreateViewHolder
 * inflates the matching layout and holder, and onBindViewHolder gives the holder this adapter, the
 * current click listener and the item so the holder fills its own views. The listener from
 * setMessageClickListener is handed out only at bind time, so a listener set later reaches each
 * row only when that row is next bound.
 */
package com.obdafen.renrabex.ui.conversation.messages.search.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.renrabex.baseutility.recyclerview_utils.adapter.BaseRecyclerAdapter;
import com.obdafen.renrabex.ui.common.adapter.base.GenericViewHolder;
import com.obdafen.renrabex.ui.common.adapter.base.Item;
import com.obdafen.renrabex.ui.common.adapter.base.ViewHolderDefault;
import com.obdafen.renrabex.ui.conversation.messages.search.adapter.item.SearchMessageItem;
import com.obdafen.renrabex.ui.conversation.messages.search.adapter.item.SectionItem;
import com.obdafen.renrabex.ui.conversation.messages.search.adapter.view_holder.ViewHolderSearchMessage;
import com.obdafen.renrabex.ui.conversation.messages.search.adapter.view_holder.ViewHolderSearchMessageSection;

import java.util.List;

import ma.renrabex.R;

public class SearchMessageAdapter extends BaseRecyclerAdapter {

    private Context context;
    private MessageClickListener listener;
    /**
     * Kept alongside the reference given to the base class and indexed by position for both view
     * types and binding.
     */
    private List<Item> items;

    public SearchMessageAdapter(Context context, List<Item> items) {
        super(items);
        this.context = context;
        this.items = items;
    }

    // 1: message, 2: section header, 0: anything else
    @Override
    public int getItemViewType(int position) {
        if (items.get(position) instanceof SearchMessageItem)
            return 1;

        if (items.get(position) instanceof SectionItem)
            return 2;

        return 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        GenericViewHolder viewHolder;

        // Items of any other class get a plain default row, so the list still renders them.
        switch (viewType) {
            case 1:
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_search_message, parent, false);
                viewHolder = new ViewHolderSearchMessage(view);
                break;

            case 2:
                View view1 = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_search_message_section, parent, false);
                viewHolder = new ViewHolderSearchMessageSection(view1);
                break;

            default:
                View view2 = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_default, parent, false);
                viewHolder = new ViewHolderDefault(view2);
                break;
        }

        return viewHolder;
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder1, int position) {

        // Every holder made in onCreateViewHolder is a GenericViewHolder, so this cast holds for
        // all three view types.
        GenericViewHolder holder = (GenericViewHolder) holder1;

        holder.setAdapterRecycler(this);
        // Set on every bind because a recycled holder may carry no listener or an older one.
        holder.setListener(listener);
        holder.setDataOnView(context, items.get(position));
    }

    public void setMessageClickListener(MessageClickListener listener) {
        this.listener = listener;
    }
}
