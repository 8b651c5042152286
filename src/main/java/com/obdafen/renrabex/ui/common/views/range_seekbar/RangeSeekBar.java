/*
 * Maps whole-number values to x positions between the padded edges, inset by the thumb radius, and
 * back again; drawing and touch both use that mapping. The setters only store values, so a caller
 * sets bounds and selections and then calls applyValues to clamp them and redraw. A touch picks
 * the nearer thumb on down; each down or move turns the finger's x into a value, keeps it on its
 * own side of the other thumb, redraws and notifies the listener.
 */
package com.obdafen.renrabex.ui.common.views.range_seekbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * A bar with two thumbs that choose a range of whole numbers between a minimum and a maximum.
 * The lower thumb never passes the upper one. Dragging a thumb reports the chosen range.
 */
public class RangeSeekBar extends View {

    public interface OnRangeSeekbarChangeListener {
        void valueChanged(Number minValue, Number maxValue);
    }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Thumb radius in pixels: 12 density-independent pixels times the screen density, e.g. 24 px
     * at density 2. It also insets the track at both ends, so a thumb at either end is drawn
     * whole.
     */
    private final float radius;
    private int minValue;
    private int maxValue = 100;
    private int selectedMin;
    private int selectedMax = 100;
    private boolean draggingMin;
    private OnRangeSeekbarChangeListener listener;

    public RangeSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        radius = 12 * getResources().getDisplayMetrics().density;
        paint.setStrokeWidth(radius / 3);
    }

    public void setMinValue(int minValue) {
        this.minValue = minValue;
    }

    public void setMaxValue(int maxValue) {
        this.maxValue = maxValue;
    }

    public void setSelectedMinValue(int value) {
        selectedMin = value;
    }

    public void setSelectedMaxValue(int value) {
        selectedMax = value;
    }

    /**
     * Brings the selected values into the bounds, the lower one no higher than the upper one, and
     * redraws.
     */
    public void applyValues() {
        // The upper value is clamped first so the lower can be bounded by it: with bounds 0 to
        // 100, a lower of 120 and an upper of 50 both become 50.
        selectedMax = clamp(selectedMax, minValue, maxValue);
        selectedMin = clamp(selectedMin, minValue, selectedMax);
        invalidate();
    }

    public void setOnRangeSeekbarChangeListener(OnRangeSeekbarChangeListener listener) {
        this.listener = listener;
    }

    private static int clamp(int value, int low, int high) {
        return Math.max(low, Math.min(high, value));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize((int) (radius * 2) + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    private float start() {
        return getPaddingLeft() + radius;
    }

    private float length() {
        // At least 1, so toValue never divides by zero, e.g. before layout while the width is
        // still 0.
        return Math.max(1, getWidth() - getPaddingRight() - radius - start());
    }

    private float toX(int value) {
        // Equal bounds put every value at the start, since the ratio would divide by zero.
        return maxValue == minValue ? start() : start() + length() * (value - minValue) / (maxValue - minValue);
    }

    private int toValue(float x) {
        // The inverse of toX, rounded to the nearest whole value and clamped: with start 24 and
        // length 500 over 0 to 100, x = 274 gives 0 + round(250 / 500 * 100) = 50.
        return clamp(minValue + Math.round((x - start()) / length() * (maxValue - minValue)), minValue, maxValue);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float y = getHeight() / 2f;
        paint.setColor(Color.LTGRAY);
        canvas.drawLine(start(), y, start() + length(), y, paint);
        paint.setColor(Color.rgb(0x1E, 0x88, 0xE5));
        canvas.drawLine(toX(selectedMin), y, toX(selectedMax), y, paint);
        canvas.drawCircle(toX(selectedMin), y, radius, paint);
        canvas.drawCircle(toX(selectedMax), y, radius, paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // The nearer thumb follows the finger; where both sit together, the side of the
                // touch decides.
                float toMin = Math.abs(x - toX(selectedMin));
                float toMax = Math.abs(x - toX(selectedMax));
                // On equal distances only a touch left of the lower thumb picks it, so a touch
                // exactly midway between separate thumbs picks the upper one.
                draggingMin = toMin < toMax || (toMin == toMax && x < toX(selectedMin));
                // Keeps a scrolling parent from taking over the gesture while a thumb is dragged.
                if (getParent() != null)
                    getParent().requestDisallowInterceptTouchEvent(true);
                // falls through: the thumb moves to the touch at once
            case MotionEvent.ACTION_MOVE:
                // Each thumb stops at the other's value, so the thumbs can meet but never cross.
                if (draggingMin)
                    selectedMin = Math.min(toValue(x), selectedMax);
                else
                    selectedMax = Math.max(toValue(x), selectedMin);
                invalidate();
                if (listener != null)
                    listener.valueChanged(selectedMin, selectedMax);
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }
}
