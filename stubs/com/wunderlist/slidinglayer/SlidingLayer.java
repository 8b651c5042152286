package com.wunderlist.slidinglayer;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

/**
 * Replacement for SlidingLayer (com.wunderlist.slidinglayer), which no registry here serves: a
 * layer stuck to the bottom of its parent that slides up into view when opened and down when
 * closed, leaving the offset distance showing. It starts closed. A tap toggles it, and a drag
 * moves it, while those are enabled.
 */
public class SlidingLayer extends FrameLayout {

    public static final int STICK_TO_BOTTOM = -4;

    private static final long DURATION = 300;

    private boolean opened;
    private boolean changeStateOnTap = true;
    private boolean slidingEnabled = true;
    private int offsetDistance;
    private float downY;
    private float downTranslation;
    private boolean dragged;

    public SlidingLayer(Context context) {
        this(context, null);
    }

    public SlidingLayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The layer always sticks to the bottom, STICK_TO_BOTTOM, the only side the app asks for. */
    public void setStickTo(int stickTo) {
    }

    public void setChangeStateOnTap(boolean changeStateOnTap) {
        this.changeStateOnTap = changeStateOnTap;
    }

    public void setSlidingEnabled(boolean slidingEnabled) {
        this.slidingEnabled = slidingEnabled;
    }

    /** How much of the closed layer still shows. */
    public void setOffsetDistanceRes(int resId) {
        offsetDistance = getResources().getDimensionPixelSize(resId);
        moveTo(opened, false);
    }

    public boolean isClosed() {
        return !opened;
    }

    public void openLayer(boolean smoothAnimation) {
        moveTo(true, smoothAnimation);
    }

    public void closeLayer(boolean smoothAnimation) {
        moveTo(false, smoothAnimation);
    }

    private float translationFor(boolean open) {
        return open ? 0 : Math.max(0, getHeight() - offsetDistance);
    }

    private void moveTo(boolean open, boolean smoothAnimation) {
        opened = open;
        animate().cancel();
        if (smoothAnimation) {
            animate().translationY(translationFor(open)).setDuration(DURATION);
        } else {
            setTranslationY(translationFor(open));
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        moveTo(opened, false);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!changeStateOnTap && !slidingEnabled) {
            return super.onTouchEvent(event);
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = event.getRawY();
                downTranslation = getTranslationY();
                dragged = false;
                return true;
            case MotionEvent.ACTION_MOVE:
                if (slidingEnabled && (dragged || Math.abs(event.getRawY() - downY)
                        > ViewConfiguration.get(getContext()).getScaledTouchSlop())) {
                    float y = downTranslation + event.getRawY() - downY;
                    setTranslationY(Math.max(0, Math.min(translationFor(false), y)));
                    dragged = true;
                }
                return true;
            case MotionEvent.ACTION_UP:
                if (dragged) {
                    moveTo(getTranslationY() < translationFor(false) / 2, true);
                } else if (changeStateOnTap) {
                    moveTo(!opened, true);
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }
}
