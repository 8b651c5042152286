/*
 * Gives each RecyclerView item a left inset equal to the margin passed to the constructor. Top,
 * right and bottom insets are zero, so items are spaced only on their left side.
 */
package com.obdafen.renrabex.ui.login.adapter;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class LeftMarginDecoration extends RecyclerView.ItemDecoration {
    private int margin;

    public LeftMarginDecoration(int margin) {
        this.margin = margin;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.bottom =0;
        outRect.top = 0;
        outRect.left = margin;
        outRect.right = 0;
    }

}
