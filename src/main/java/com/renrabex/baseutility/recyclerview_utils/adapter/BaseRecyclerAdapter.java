package com.renrabex.baseutility.recyclerview_utils.adapter;

import android.support.v7.widget.RecyclerView;

import com.obdafen.renrabex.ui.common.adapter.base.Item;

import java.util.List;

/**
 * Base of the app's list adapters. It keeps the list the screen shares with its presenter, so the
 * row count is that list's size, and offers the list edits the screens ask for. Subclasses give
 * the view types, holders and binding.
 */
public abstract class BaseRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final List<Item> items;

    public BaseRecyclerAdapter(List<Item> items) {
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public List<Item> getItems() {
        return items;
    }

    public void refreshItems() {
        notifyDataSetChanged();
    }

    public void clearItems() {
        items.clear();
        notifyDataSetChanged();
    }

    public void addItem(Item item) {
        items.add(item);
        notifyItemInserted(items.size() - 1);
    }

    public void updateItem(Item item) {
        notifyItemChanged(items.indexOf(item));
    }

    public void refreshRange(int start, int count) {
        notifyItemRangeChanged(start, count);
    }

    /**
     * Binds the rows on screen again in place, with no change animation. Other rows, and a paging
     * footer after the list, are left alone.
     */
    public void refreshVisibleItems(RecyclerView recyclerView) {
        for (int i = 0; i < recyclerView.getChildCount(); i++) {
            RecyclerView.ViewHolder holder = recyclerView.getChildViewHolder(recyclerView.getChildAt(i));
            int position = holder.getAdapterPosition();
            if (position != RecyclerView.NO_POSITION && position < items.size()) {
                onBindViewHolder(holder, position);
            }
        }
    }
}
