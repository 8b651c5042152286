/*
 * A pill-shaped progress bar for a friend count. setCount turns count out of maxCount into a fill
 * percentage and redraws, showing the raw count as a label near the fill's end. setMaxCount does
 * not recompute anything, so it must be called before setCount.
 */
package com.obdafen.renrabex.ui.common.views.progress_bar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.View;

import ma.renrabex.R;

public class ProgressViewInviteFriends extends View {
    private Paint trackPaint;
    private Paint fillPaint;
    private Paint textPaint;
    private int percentFill;
    private int count = 1;
    private int maxCount = 100;
    private int fillWidth;
    private RectF fillRect, trackRect;

    public ProgressViewInviteFriends(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaints();

    }

    private void initPaints() {
        trackPaint = new Paint();
        trackPaint.setColor(Color.parseColor("#361168"));
        trackPaint.setAntiAlias(true);
        trackPaint.setStrokeWidth(getHeight());
        trackPaint.setStrokeCap(Paint.Cap.ROUND);
        trackPaint.setStyle(Paint.Style.FILL);

        fillPaint = new Paint();
        fillPaint.setColor(Color.parseColor("#43DD7C"));

        textPaint = new Paint();
        textPaint.setTextSize(18.0f);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setColor(Color.WHITE);
        textPaint.setTypeface(Typeface.createFromAsset(getContext().getAssets(), getContext().getString(R.string.font_bold) + ".ttf"));
        fillRect = new RectF();
        trackRect = new RectF();
    }

    private void drawProgress(Canvas canvas) {
        fillRect.set(0, 0, (fillWidth * getWidth()) / 100, getHeight());
        trackRect.set(0, 0, getWidth(), getHeight());
        canvas.drawRoundRect(trackRect, getHeight() / 2, getHeight() / 2, trackPaint);

        // Before any setCount, percentFill is 0 and no fill is drawn; after a setCount it is at
        // least 8, so the fill always shows.
        if (percentFill > 5) {
            canvas.drawRoundRect(fillRect, getHeight() / 2, getHeight() / 2, fillPaint);
        }

        String text = String.valueOf(count);
        int yPos = (int) ((canvas.getHeight() / 2) - ((textPaint.descent() + textPaint.ascent()) / 2));
        // The label is placed by percentFill and the fill by fillWidth; the two differ only after
        // the floor in setCount, as 8 versus 6.
        canvas.drawText(text, ((percentFill * getWidth()) / 100) - getHeight(), yPos, textPaint);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        drawProgress(canvas);
    }

    public void setCount(int count) {
        this.count = count;
        // Integer division, so a maxCount of zero throws ArithmeticException; for example, count 7
        // of 20 gives 35.
        percentFill = (count * 100) / maxCount;
        fillWidth = percentFill;

        // Values under 10 are floored. For example, 1 of 20 gives 5, which becomes a 6 percent
        // fill with its label placed at 8 percent.
        if (fillWidth < 10) {
            percentFill = 8;
            fillWidth = 6;
        }
        invalidate();
    }

    public void setMaxCount(int maxCount) {
        this.maxCount = maxCount;
    }
}
