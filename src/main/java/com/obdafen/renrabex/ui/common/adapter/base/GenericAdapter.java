package com.obdafen.renrabex.ui.common.adapter.base;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.renrabex.baseutility.recyclerview_utils.adapter.BaseRecyclerAdapter;

import java.util.List;

/**
 * Base of the shared adapters: each row's GenericViewHolder gets this adapter, the list, the
 * listener and its item when it binds. Subclasses choose the view types and holders.
 */
public abstract class GenericAdapter<L extends BaseInterfaceListener> extends BaseRecyclerAdapter {

    protected Context context;
    protected List<Item> items;
    protected L listener;

    protected GenericAdapter(Context context, List<Item> items) {
        super(items);
        this.context = context;
        this.items = items;
    }

    protected static View inflate(ViewGroup parent, int layoutId) {
        return LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        GenericViewHolder holder = (GenericViewHolder) viewHolder;
        holder.setAdapterRecycler(this);
        holder.setListener(listener);
        holder.setItems(items);
        holder.setDataOnView(context, items.get(position));
    }

    /**
     * Reaches the rows bound from now on.
     */
    public void setListener(L listener) {
        this.listener = listener;
    }
}
