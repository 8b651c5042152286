package com.aigestudio.wheelpicker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Replacement for WheelPicker (com.aigestudio.wheelpicker), which no registry here serves: a
 * vertical list of items drawn around the selected one, in the middle. Dragging scrolls it; on
 * release it snaps to the item nearest the middle and reports that item as selected.
 */
public class WheelPicker extends View {

    public interface OnItemSelectedListener {
        void onItemSelected(WheelPicker picker, Object data, int position);
    }

    private static final int VISIBLE_ITEMS = 5;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float itemHeight;
    private List<?> data = new ArrayList<>();
    private int currentPosition;
    private OnItemSelectedListener listener;
    private float downY;
    private float scrollOffset;

    public WheelPicker(Context context) {
        this(context, null);
    }

    public WheelPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextAlign(Paint.Align.CENTER);
        // The text size and the black and gray colours are fixed here, and the AttributeSet is
        // passed only to View, whereas the library reads its own wheel attributes from XML.
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 18,
                context.getResources().getDisplayMetrics()));
        itemHeight = paint.getTextSize() * 2.2f;
    }

    public void setData(List data) {
        this.data = data;
        setSelectedItemPosition(currentPosition);
    }

    public void setSelectedItemPosition(int position) {
        currentPosition = Math.max(0, Math.min(data.size() - 1, position));
        invalidate();
    }

    public int getCurrentItemPosition() {
        return currentPosition;
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = resolveSize(Math.round(itemHeight * VISIBLE_ITEMS), heightMeasureSpec);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float middle = getHeight() / 2f;
        int shift = Math.round(scrollOffset / itemHeight);
        int reach = VISIBLE_ITEMS / 2 + 1;
        for (int i = -reach - shift; i <= reach - shift; i++) {
            int position = currentPosition + i;
            if (position < 0 || position >= data.size()) {
                continue;
            }
            float center = middle + i * itemHeight + scrollOffset;
            boolean selected = Math.abs(center - middle) < itemHeight / 2;
            paint.setColor(selected ? Color.BLACK : Color.GRAY);
            canvas.drawText(String.valueOf(data.get(position)), getWidth() / 2f,
                    center - (paint.ascent() + paint.descent()) / 2, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = event.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                // Items cannot be dragged past the first or the last.
                float offset = event.getY() - downY;
                scrollOffset = Math.max(-(data.size() - 1 - currentPosition) * itemHeight,
                        Math.min(currentPosition * itemHeight, offset));
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // On release this only snaps to the item nearest the middle. There is no fling as
                // in the library, so a fast swipe moves the wheel only as far as the finger
                // dragged.
                int steps = Math.round(-scrollOffset / itemHeight);
                scrollOffset = 0;
                setSelectedItemPosition(currentPosition + steps);
                if (listener != null && !data.isEmpty()) {
                    listener.onItemSelected(this, data.get(currentPosition), currentPosition);
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }
}
