/*
 * Horizontal list decoration that keeps adjacent items spacing apart but adds nothing at the
 * list's two outer ends.
 */
package com.obdafen.renrabex.ui.common.adapter.decoration;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class LinearSpacingNoEdges extends RecyclerView.ItemDecoration {

    private int spacing;

    public LinearSpacingNoEdges(int spacing) {
        this.spacing = spacing;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // A view being removed reports position -1, so it gets half spacing on both sides.
        if (parent.getChildAdapterPosition(view) == 0) {
            outRect.left = 0;
        } else {
            outRect.left = spacing / 2;
        }
        // A single-item list matches both checks and gets no horizontal offset at all.
        if (parent.getChildAdapterPosition(view) == parent.getAdapter().getItemCount() - 1) {
            outRect.right = 0;
        } else {
            outRect.right = spacing / 2;
        }
        outRect.top = 0;
        outRect.bottom = 0;
    }
}
