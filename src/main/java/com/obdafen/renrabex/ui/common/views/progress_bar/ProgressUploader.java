/*
 * Draws an upload indicator: a white outline circle holding a white pie wedge that grows clockwise
 * from the top as setPercent rises.
 */
package com.obdafen.renrabex.ui.common.views.progress_bar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

public class ProgressUploader extends View {
    private int startAngle = 270;
    private int sweepAngle = 0;
    private int strokeWidth = 4;
    private RectF arcRect;
    private Paint strokePaint, fillPaint;

    public ProgressUploader(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
        initPaints();

    }

    private void initPaints() {

        strokePaint = new Paint();
        strokePaint.setAntiAlias(true);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeWidth(strokeWidth);
        strokePaint.setColor(Color.parseColor("#ffffff"));
        fillPaint = new Paint();
        fillPaint.setAntiAlias(true);
        fillPaint.setColor(Color.parseColor("#ffffff"));
        arcRect = new RectF();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // The wedge's square is inset three stroke widths, 12 px, from each side of the width,
        // leaving a gap inside the outline, whose radius is width / 2 - 5.
        arcRect.set(strokeWidth * 3,
                strokeWidth * 3,
                getWidth() - (strokeWidth * 3),
                getWidth() - (strokeWidth * 3));

        canvas.drawCircle(getWidth() / 2, getHeight() / 2, getWidth() / 2 - 5, strokePaint);
        // useCenter true joins the arc to the centre, so a filled wedge is drawn.
        canvas.drawArc(arcRect, startAngle, sweepAngle, true, fillPaint);
        invalidate();

    }

    public void setPercent(int percent) {
        // Integer maths rounds down; for example, 33 percent gives 11880 / 100 = 118 degrees.
        sweepAngle = (percent * 360) / 100;
        invalidate();
    }
}
