/*
 * Horizontal list decoration whose outer margins and inner gaps all equal spacing.
 */
package com.obdafen.renrabex.ui.common.adapter.decoration;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class LinearSpacingWithEdges extends RecyclerView.ItemDecoration {

    private int spacing;

    public LinearSpacingWithEdges(int spacing) {
        this.spacing = spacing;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.left = (parent.getChildAdapterPosition(view) == 0) ? spacing : spacing / 2;
        // With spacing 20 and three items, left/right come out as 20/10, 10/10 and 10/20.
        outRect.right = (parent.getChildAdapterPosition(view) == parent.getAdapter().getItemCount() - 1) ? spacing : spacing / 2;
        outRect.top = 0;
        outRect.bottom = 0;
    }
}
