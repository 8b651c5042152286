package com.renrabex.baseutility.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * A screen's top bar. The base screens find it in their views and move its content below the
 * status bar (DimensionUtils.adjustNavigationBar).
 */
public class NavigationBar extends LinearLayout {

    public NavigationBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
