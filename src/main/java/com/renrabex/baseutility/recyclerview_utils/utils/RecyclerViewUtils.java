package com.renrabex.baseutility.recyclerview_utils.utils;

import android.content.Context;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.renrabex.baseutility.recyclerview_utils.CustomLinearLayoutManager;

/**
 * The layout managers and item animator the app's lists use.
 */
public class RecyclerViewUtils {

    /**
     * Rows are animated in and out either way; changeAnimations false redraws a changed row in
     * place, without a cross-fade.
     */
    public static RecyclerView.ItemAnimator createItemAnimator(boolean changeAnimations) {
        DefaultItemAnimator animator = new DefaultItemAnimator();
        animator.setSupportsChangeAnimations(changeAnimations);
        return animator;
    }

    public static LinearLayoutManager createLayoutManager(Context context, boolean horizontal) {
        return new LinearLayoutManager(context, horizontal ? LinearLayoutManager.HORIZONTAL : LinearLayoutManager.VERTICAL, false);
    }

    /**
     * speed is the time, in milliseconds, a smooth scroll takes for one inch.
     */
    public static CustomLinearLayoutManager createLayoutManager(Context context, int speed) {
        return new CustomLinearLayoutManager(context, speed);
    }

    public static GridLayoutManager createGridLayoutManager(Context context, int spanCount) {
        return new GridLayoutManager(context, spanCount);
    }
}
