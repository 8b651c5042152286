/*
 * Arranges children in wrapping rows through one routine, place, which both onMeasure and onLayout
 * call. onMeasure calls it with layout false to measure each child and total the height, and
 * onLayout calls it again with the final width to position the children. place also records the
 * widest row in a field that onMeasure reads right after the call. The LayoutParams overrides give
 * every child MarginLayoutParams, because place casts to that type.
 */
package com.renrabex.baseutility.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

/**
 * Lays its children out left to right, starting a new line when the next child does not fit.
 */
public class FlowLayout extends ViewGroup {

    /** Width of the widest line at the last measure or layout, padding included. */
    private int widestLine;

    public FlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // An UNSPECIFIED width gives no limit, so place never wraps and all children fall on one
        // row.
        int maxWidth = MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED
                ? Integer.MAX_VALUE : MeasureSpec.getSize(widthMeasureSpec);
        int height = place(maxWidth, false);
        // For a non-exact width, this takes the widest row; for example, with AT_MOST 400 and rows
        // at most 250 wide, it gives 250, and resolveSize keeps it within the spec.
        int width = MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.EXACTLY ? maxWidth : widestLine;
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Nothing is measured here; the pass reuses the sizes from onMeasure and only repeats the
        // wrapping at the laid-out width.
        place(r - l, true);
    }

    /**
     * Measures (layout false) or positions the children within width; returns the height used.
     */
    private int place(int width, boolean layout) {
        int x = getPaddingLeft();
        int y = getPaddingTop();
        int lineHeight = 0;
        widestLine = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            MarginLayoutParams params = (MarginLayoutParams) child.getLayoutParams();
            if (!layout) {
                // measureChildWithMargins subtracts this layout's padding and the child's margins
                // from the width, so a child is never measured wider than an empty row. Its height
                // is left unconstrained.
                measureChildWithMargins(child, MeasureSpec.makeMeasureSpec(width, MeasureSpec.AT_MOST), 0,
                        MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), 0);
            }
            int childWidth = params.leftMargin + child.getMeasuredWidth() + params.rightMargin;
            int childHeight = params.topMargin + child.getMeasuredHeight() + params.bottomMargin;
            // The x > paddingLeft test keeps a child on an empty row even when it is too wide for
            // it, so no row stays empty. Example: with width 300, right padding 10, x at 200 and a
            // child 120 wide, 320 > 290, so the child wraps.
            if (x > getPaddingLeft() && x + childWidth > width - getPaddingRight()) {
                x = getPaddingLeft();
                y += lineHeight;
                lineHeight = 0;
            }
            if (layout) {
                int left = x + params.leftMargin;
                int top = y + params.topMargin;
                child.layout(left, top, left + child.getMeasuredWidth(), top + child.getMeasuredHeight());
            }
            x += childWidth;
            lineHeight = Math.max(lineHeight, childHeight);
            // The widest row counts the right padding, so onMeasure can use it directly as the
            // content width.
            widestLine = Math.max(widestLine, x + getPaddingRight());
        }
        // Gives the last row's top plus its tallest child and the bottom padding. With no visible
        // children, only the vertical padding is returned.
        return y + lineHeight + getPaddingBottom();
    }

    @Override
    protected boolean checkLayoutParams(ViewGroup.LayoutParams p) {
        return p instanceof MarginLayoutParams;
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateLayoutParams(ViewGroup.LayoutParams p) {
        return new MarginLayoutParams(p);
    }
}
