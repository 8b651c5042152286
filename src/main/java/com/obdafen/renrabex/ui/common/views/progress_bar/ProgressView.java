/*
 * A horizontal pill-shaped progress bar: a grey track, a green fill in proportion to percent, and
 * a white "N%" label drawn near the fill's right end.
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

public class ProgressView extends View {
    private Paint trackPaint;
    private Paint fillPaint;
    private Paint textPaint;
    private int percent = 1;
    private RectF fillRect, trackRect;

    public ProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaints();

    }

    private void initPaints() {
        trackPaint = new Paint();
        trackPaint.setColor(Color.parseColor("#E7E7E7"));
        trackPaint.setAntiAlias(true);
        trackPaint.setStrokeWidth(getHeight());
        trackPaint.setStrokeCap(Paint.Cap.ROUND);
        trackPaint.setStyle(Paint.Style.FILL);

        fillPaint = new Paint();
        fillPaint.setColor(Color.parseColor("#43DD7C"));

        textPaint = new Paint();
        textPaint.setTextSize(19.0f);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setColor(Color.WHITE);
        // The font is loaded from the assets folder under the name held in font_bold plus ".ttf",
        // once per view.
        textPaint.setTypeface(Typeface.createFromAsset(getContext().getAssets(), getContext().getString(R.string.font_bold) + ".ttf"));
        fillRect = new RectF();
        trackRect = new RectF();
    }

    private void drawProgress(Canvas canvas) {
        // In whole pixels; for example, a width of 300 and percent 40 give 120.
        int fillWidth = (percent * getWidth()) / 100;
        fillRect.set(0, 0, fillWidth, getHeight());
        trackRect.set(0, 0, getWidth(), getHeight());
        // A corner radius of half the height rounds both ends fully.
        canvas.drawRoundRect(trackRect, getHeight() / 2, getHeight() / 2, trackPaint);
        canvas.drawRoundRect(fillRect, getHeight() / 2, getHeight() / 2, fillPaint);
        String text = String.valueOf(percent + "%");
        // Ascent is negative, so subtracting the mean of descent and ascent puts the text's visual
        // middle on the canvas middle.
        int yPos = (int) ((canvas.getHeight() / 2) - ((textPaint.descent() + textPaint.ascent()) / 2));
        // With centre alignment the label is centred one bar height left of the fill's end; for
        // example, 120 - 30 = 90 for a 30 px bar.
        canvas.drawText(text, fillWidth - getHeight(), yPos, textPaint);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        drawProgress(canvas);
    }

    public void setPercent(int percent) {
        this.percent = percent;
        invalidate();
    }
}
