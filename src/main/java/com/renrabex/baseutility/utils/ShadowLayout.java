/*
 * Before drawing its children, paints a white rounded rectangle with a blurred dark shadow layer
 * over the bounds of each visible child. The children then draw on top, so only the shadow's
 * spread around their edges stays visible.
 */
package com.renrabex.baseutility.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

/**
 * A frame that draws a soft shadow under each of its visible children.
 */
public class ShadowLayout extends FrameLayout {

    private final Paint shadowPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF shadow = new RectF();
    private final float radius;

    public ShadowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The radius is 4dp in pixels; at density 2 that is an 8px blur and rounding, and the
        // shadow drops 4px down.
        radius = 4 * getResources().getDisplayMetrics().density;
        shadowPaint.setColor(Color.WHITE);
        shadowPaint.setShadowLayer(radius, 0, radius / 2, Color.argb(70, 0, 0, 0));
        // Paint shadow layers on shapes are drawn only in software rendering on many Android
        // versions, so this view uses a software layer.
        setLayerType(LAYER_TYPE_SOFTWARE, null);
        setWillNotDraw(false);
    }

    /**
     * Draws the shadows again, after the children changed.
     */
    public void refreshShadow() {
        invalidate();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == VISIBLE) {
                shadow.set(child.getLeft(), child.getTop(), child.getRight(), child.getBottom());
                canvas.drawRoundRect(shadow, radius, radius, shadowPaint);
            }
        }
        // Drawing the children after the rectangles lets each child cover its own rectangle.
        super.dispatchDraw(canvas);
    }
}
