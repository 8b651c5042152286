package com.obdafen.renrabex.ui.login.adapter;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Splits the spacing between neighbours so the gap between two items is the full spacing.
 */
public class GridSpacingDecoration extends RecyclerView.ItemDecoration {

    private int spacing;

    public GridSpacingDecoration(int spacing) {
        this.spacing = spacing;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.bottom =0;
        outRect.top = 0;
        // The first item gets no left inset. Every other item gets half the spacing
        // on the left and half on the right. Example: spacing 16 gives 8 + 8 = 16 between items.
        // With an odd value, integer division drops 1: 15 gives 7 + 7 = 14.
        if (parent.getChildAdapterPosition(view) == 0) {
            outRect.left = 0;
        } else {
            outRect.left = spacing / 2;
        }
        outRect.right = spacing / 2;
    }

}
