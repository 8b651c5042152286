package com.renrabex.baseutility.recyclerview_utils.utils;

import android.support.v7.widget.GridLayoutManager;

import com.renrabex.baseutility.recyclerview_utils.adapter.BasePagingAdapter;

/**
 * One column per row of a paged grid; the loading row spans the whole width.
 */
public class GridSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {

    private final BasePagingAdapter adapter;
    private final int spanCount;

    public GridSpanSizeLookup(BasePagingAdapter adapter, int spanCount) {
        this.adapter = adapter;
        this.spanCount = spanCount;
    }

    @Override
    public int getSpanSize(int position) {
        return adapter.getItemViewType(position) == BasePagingAdapter.FOOTER_VIEW_TYPE ? spanCount : 1;
    }
}
