package com.renrabex.baseutility.recyclerview_utils.utils;

import android.support.v7.widget.RecyclerView;

/**
 * Told when a row hands itself over for dragging, or null when a drag may not start.
 */
public interface DragStartListener {
    void onStartDrag(RecyclerView.ViewHolder viewHolder);
}
