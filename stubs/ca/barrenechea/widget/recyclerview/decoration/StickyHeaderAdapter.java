package ca.barrenechea.widget.recyclerview.decoration;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

/**
 * Replacement for header-decor (ca.barrenechea.widget.recyclerview.decoration), which no registry
 * here serves: what StickyHeaderDecoration asks of an adapter. Items with the same header id form
 * one group under one header; an id below 0 means the item has no header.
 */
public interface StickyHeaderAdapter<T extends RecyclerView.ViewHolder> {

    long getHeaderId(int position);

    T onCreateHeaderViewHolder(ViewGroup parent);

    void onBindHeaderViewHolder(T viewHolder, int position);
}
