/*
 * Grid decoration that reads each item's span index from GridLayoutManager.LayoutParams, so its
 * views must be laid out by a GridLayoutManager or the cast fails.
 */
package com.obdafen.renrabex.ui.common.adapter.decoration;

import android.graphics.Rect;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Adds half the spacing toward the neighbouring column and above and below each item.
 */
public class GridEdgeDecoration extends RecyclerView.ItemDecoration {

    private int spacing;
    private int spanCount;

    public GridEdgeDecoration(int spanCount, int spacing) {
        this.spacing = spacing;
        this.spanCount = spanCount;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = ((GridLayoutManager.LayoutParams) view.getLayoutParams()).getSpanIndex();
        int column = position % spanCount; // item column

        // Only span index 0 puts its half-gap on the right. With spacing 16 and three columns,
        // index 0 gets right 8, while indexes 1 and 2 each get left 8.
        if (position == 0) {
            outRect.right = spacing / 2;
        } else {
            outRect.left = spacing / 2;
        }
        // Stacked rows end up spacing apart (8 + 8 for 16), and odd values lose 1 to integer
        // division: spacing 9 gives 4 + 4.
        outRect.top = spacing / 2;
        outRect.bottom = spacing / 2;
    }
}
