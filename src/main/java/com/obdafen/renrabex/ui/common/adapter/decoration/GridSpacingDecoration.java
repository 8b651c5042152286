/*
 * Grid decoration that gives full spacing at the grid's outer left and right edges and half
 * spacing toward neighbouring columns. It works from the item's span index and span size, so its
 * views must come from a GridLayoutManager.
 */
package com.obdafen.renrabex.ui.common.adapter.decoration;

import android.graphics.Rect;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class GridSpacingDecoration extends RecyclerView.ItemDecoration {

    private int spacing;
    private int spanCount;

    public GridSpacingDecoration(int spanCount, int spacing) {
        this.spacing = spacing;
        this.spanCount = spanCount;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = ((GridLayoutManager.LayoutParams) view.getLayoutParams()).getSpanIndex();
        // When spanCount matches the layout manager's, the span index is already a column and the
        // modulo leaves it unchanged.
        int column = position % spanCount; // item column

        // A multi-span item, such as a full-width header, gets full spacing on both sides wherever
        // it starts.
        if (((GridLayoutManager.LayoutParams) view.getLayoutParams()).getSpanSize() > 1) {
            // item spans more than one column
            outRect.left = spacing;
            outRect.right = spacing;
        } else {
            // single-span item
            if (column == 0) {
                // With spacing 16 and three columns, the columns get left/right of 16/8, 8/8 and
                // 8/16, so every inner gap totals 16. With spanCount 1 this branch wins, and the
                // right edge gets only 8.
                outRect.left = spacing;
                outRect.right = spacing / 2;
            } else if (column == spanCount - 1) {
                outRect.left = spacing / 2;
                outRect.right = spacing;
            } else {
                outRect.left = spacing / 2;
                outRect.right = spacing / 2;
            }
        }
        // Rows are separated by two half-gaps, and the top and bottom edges get only half spacing.
        outRect.top = spacing / 2;
        outRect.bottom = spacing / 2;
    }
}
