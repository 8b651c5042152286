/*
 * Animates a view's layout width and/or height from the size it had when the animation was built
 * toward target values. It writes the layout params each frame and requests layout. A null target
 * leaves that dimension untouched. The start size is read in the constructor, so a view not yet
 * laid out starts from 0.
 */
package com.obdafen.renrabex.utils;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Transformation;

public class ResizeAnimation extends Animation {
    final int startWidth;
    final int startHeight;
    final Integer targetWidth;
    final Integer targetHeight;
    View view;

    public ResizeAnimation(View view, Integer targetWidth, Integer targetHeight) {
        this.view = view;
        this.targetWidth = targetWidth;
        this.targetHeight = targetHeight;
        startWidth = view.getWidth();
        startHeight = view.getHeight();
    }

    @Override
    protected void applyTransformation(float interpolatedTime, Transformation t) {
        int newWidth = 0;
        if (targetWidth != null) {
            // Linear interpolation truncated to int: start 100, target 300 and time 0.5 give 200.
            newWidth = (int) (startWidth + (targetWidth - startWidth) * interpolatedTime);
            view.getLayoutParams().width = newWidth;
        }

        int newHeight = 0;
        if (targetHeight != null) {
            newHeight = (int) (startHeight + (targetHeight - startHeight) * interpolatedTime);
            view.getLayoutParams().height = newHeight;
        }
        view.requestLayout();
    }

    @Override
    public void initialize(int width, int height, int parentWidth, int parentHeight) {
        super.initialize(width, height, parentWidth, parentHeight);
    }

    @Override
    public boolean willChangeBounds() {
        return true;
    }
}
