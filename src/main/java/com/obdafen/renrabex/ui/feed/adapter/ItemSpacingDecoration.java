/*
 * Sets left and right insets for grid cells from each cell's column, and gives no horizontal inset
 * to rows that the wrapped adapter reports as AD. The view type is read through the
 * BasePagingAdapter's getWrappedAdapter. Top and bottom offsets are not set here.
 */
package com.obdafen.renrabex.ui.feed.adapter;

import android.graphics.Rect;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.renrabex.baseutility.recyclerview_utils.adapter.BasePagingAdapter;

public class ItemSpacingDecoration extends RecyclerView.ItemDecoration {

    private int spacing;
    private int spanCount;

    public ItemSpacingDecoration(int spanCount, int spacing) {
        this.spacing = spacing;
        this.spanCount = spanCount;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {

        // This needs a GridLayoutManager, or the cast throws. Example with spacing 16 and 2
        // columns: column 0 gets left 16 and right 8, and column 1 gets left 8 and right 16. With
        // 3 columns, the middle column gets 8 on both sides.
        int spanIndex = ((GridLayoutManager.LayoutParams) view.getLayoutParams()).getSpanIndex() %
                spanCount;

        // Stays -1 when the adapter is not a BasePagingAdapter or the position is not below its
        // count. A value of -1 takes the spaced branch.
        int viewType = -1;
        try {
            BasePagingAdapter adapter = (BasePagingAdapter) parent.getAdapter();
            // A NO_POSITION result of -1 passes this check and reaches the wrapped adapter; any
            // exception there leaves viewType at -1.
            if(parent.getChildAdapterPosition(view) < adapter.getItemCount())
                viewType = adapter.getWrappedAdapter().getItemViewType(parent.getChildAdapterPosition(view));
        }catch (Exception e){
            e.printStackTrace();
        }


        int leftSpace, rightSpace;

        if(viewType == ViewHolderTypes.AD){
            leftSpace = 0;
            rightSpace = 0;
            outRect.left = 0;
        }else{
            if (spanIndex == 0) {
                leftSpace = rightSpace = spacing;
                outRect.left = leftSpace;
                rightSpace = leftSpace/2;
            } else if (spanIndex == spanCount - 1) {
                leftSpace = rightSpace = spacing;
                leftSpace = spacing / 2;
                outRect.left = leftSpace;
            } else {
                leftSpace = spacing;
                rightSpace = spacing/2;
                outRect.left = leftSpace / 2;
            }
        }

        outRect.right = rightSpace;
    }
}
