/*
 * Adds the same gap on the left, right and bottom of every row, and above the first row only. With
 * spacing 16, rows sit 16 apart vertically because only bottoms are padded, and the first row also
 * starts 16 below the top.
 */
package com.obdafen.renrabex.ui.notification.adapter;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class NotificationSpacingDecoration extends RecyclerView.ItemDecoration {
    private int spacing;

    public NotificationSpacingDecoration(int spacing) {
        this.spacing = spacing;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Only the first child gets spacing on top
        outRect.top = parent.getChildAdapterPosition(view) == 0 ? spacing : 0;
        outRect.bottom = spacing;
        outRect.right = spacing;
        outRect.left = spacing;
    }
}
