/*
 * A ring progress indicator. It strokes a full green circle, then covers the part not yet done
 * with a grey arc starting at the top, so setPercents controls how much green stays visible.
 */
package com.obdafen.renrabex.ui.common.views.progress_bar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

public class CircularProgressView extends View {
    private Paint progressPaint;
    private Paint backgroundPaint;
    private final int startAngle = 270;
    private int strokeWidth = 26;
    private float sweepAngle = 0;
    private RectF arcRect;

    public CircularProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaints();

    }

    private void initPaints() {
        progressPaint = new Paint();
        progressPaint.setColor(Color.parseColor("#43DD7C"));
        progressPaint.setAntiAlias(true);
        progressPaint.setStrokeWidth(strokeWidth);
        progressPaint.setStrokeCap(Paint.Cap.ROUND);
        progressPaint.setStyle(Paint.Style.STROKE);

        backgroundPaint = new Paint();
        backgroundPaint.setColor(Color.parseColor("#DADADA"));
        backgroundPaint.setAntiAlias(true);
        backgroundPaint.setStrokeWidth(strokeWidth);
        backgroundPaint.setStrokeCap(Paint.Cap.ROUND);
        backgroundPaint.setStyle(Paint.Style.STROKE);

        arcRect = new RectF();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Inset by half the stroke so the 26 px stroke stays inside the view. Both sides use the
        // width, so the ring is sized by width alone.
        arcRect.set(
                strokeWidth / 2,
                strokeWidth / 2,
                getWidth() - strokeWidth / 2,
                getWidth() - strokeWidth / 2);
        canvas.drawArc(arcRect, 0, 360, false, progressPaint);
        canvas.drawArc(arcRect, startAngle, sweepAngle, false, backgroundPaint);
    }

    public void setPercents(float percent) {
        // The sweep is the remaining share. For example, 25 percent gives 270 degrees of grey
        // clockwise from the top, leaving the last 90 degrees before the top green; 100 percent
        // gives 0.
        sweepAngle = 360 * (100 - percent) / 100;
        invalidate();
    }
}
