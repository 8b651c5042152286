/*
 * Animates a text view's height between its collapsed line count and its full text. toggle flips
 * the state, measures both heights at the current width, then drives the layout height from the
 * current height to the target with a ValueAnimator. The end listener resets the height to
 * WRAP_CONTENT and, after a collapse, restores the line limit. Listeners hear onExpand when an
 * expansion starts and onCollapse when a collapse ends.
 */
package com.obdafen.renrabex.ui.common.views;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.TimeInterpolator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;

import java.util.ArrayList;
import java.util.List;

/**
 * A text shown collapsed to its android:maxLines, that toggle() opens to its full length and
 * closes again, animating its height. Listeners hear when it expands and when it has collapsed.
 */
public class ExpandableTextView extends AppCompatTextView {

    public interface OnExpandListener {
        void onExpand(ExpandableTextView view);

        void onCollapse(ExpandableTextView view);
    }

    private static final long DURATION = 300;

    /**
     * Taken from the XML maxLines at construction; a later setMaxLines from outside does not
     * change it.
     */
    private final int collapsedLines;
    private final List<OnExpandListener> listeners = new ArrayList<>();
    private TimeInterpolator interpolator = new AccelerateDecelerateInterpolator();
    private ValueAnimator animator;
    private boolean expanded;

    public ExpandableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        collapsedLines = getMaxLines();
    }

    public void setInterpolator(TimeInterpolator interpolator) {
        this.interpolator = interpolator;
    }

    public void addOnExpandListener(OnExpandListener listener) {
        listeners.add(listener);
    }

    public boolean isExpanded() {
        return expanded;
    }

    /**
     * Expands a collapsed text and collapses an expanded one; a toggle during the animation is
     * ignored.
     */
    public void toggle() {
        // A non-null animator marks an animation under way; onAnimationEnd clears it.
        if (animator != null)
            return;
        expanded = !expanded;
        int from = getHeight();
        // Both heights use the current width: with 3 collapsed lines of 20px and 10 full lines,
        // collapsedHeight is 60 plus padding and the expanded height 200 plus padding.
        setMaxLines(collapsedLines);
        int collapsedHeight = measureHeight();
        // Lines stay unlimited during either animation, so a collapsing text is cut by its
        // shrinking height, not by maxLines.
        setMaxLines(Integer.MAX_VALUE);
        int to = expanded ? measureHeight() : collapsedHeight;
        if (expanded) {
            // Iterates a copy, so a listener may add listeners while it is being told.
            for (OnExpandListener listener : new ArrayList<>(listeners))
                listener.onExpand(this);
        }
        animator = ValueAnimator.ofInt(from, to);
        animator.setInterpolator(interpolator);
        animator.setDuration(DURATION);
        animator.addUpdateListener(animation -> {
            getLayoutParams().height = (int) animation.getAnimatedValue();
            requestLayout();
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                animator = null;
                // WRAP_CONTENT lets the view follow later text or width changes instead of keeping
                // the last animated height.
                getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
                if (!expanded) {
                    setMaxLines(collapsedLines);
                    for (OnExpandListener listener : new ArrayList<>(listeners))
                        listener.onCollapse(ExpandableTextView.this);
                }
                requestLayout();
            }
        });
        animator.start();
    }

    private int measureHeight() {
        // EXACTLY fixes the width to the laid-out one and UNSPECIFIED lets the height grow as the
        // lines need; before the first layout getWidth is 0.
        measure(MeasureSpec.makeMeasureSpec(getWidth(), MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        return getMeasuredHeight();
    }
}
