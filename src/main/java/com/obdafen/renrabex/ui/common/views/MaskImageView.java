/*
 * Draws the image everywhere except inside a rounded rectangle set through setRect, which is cut
 * out of the clip before the normal image drawing.
 */
package com.obdafen.renrabex.ui.common.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Region;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

public class MaskImageView extends AppCompatImageView {

	private Rect sourceRect;
	private RectF maskRect;

	/**
	 * Used for both the x and y corner radius of the cut-out.
	 */
	float cornerRadius = 20;
	Path path;
	public MaskImageView(Context context, AttributeSet attrs) {
		super(context, attrs);

		init();
	}

	private void init() {
		sourceRect = new Rect();

		path = new Path();

	}

	@Override
	protected void onDraw(Canvas canvas) {

		if (maskRect != null) {
			path.reset();
			path.addRoundRect(maskRect,cornerRadius, cornerRadius, Path.Direction.CW);
			// DIFFERENCE removes the rounded rectangle from the clip area, and this only affects
			// the image because it happens before super.onDraw.
			canvas.clipPath(path, Region.Op.DIFFERENCE);

		}

		super.onDraw(canvas);
	}

	public void setRect(Rect rect) {

		sourceRect.set(rect);
		// Copies the given bounds into a float rectangle for the path; invalidate schedules a
		// redraw with the new cut-out.
		maskRect = new RectF(sourceRect);
		invalidate();
	}
}
