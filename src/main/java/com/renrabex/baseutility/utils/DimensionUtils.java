package com.renrabex.baseutility.utils;

import android.content.Context;
import android.util.TypedValue;
import android.widget.LinearLayout;

/**
 * Sizes of the system bars, for content drawn under a see-through status bar.
 */
public class DimensionUtils {

    public static int getStatusBarHeight(Context context) {
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }

    /**
     * The status bar's height and an action bar's, the space a top bar takes over the content.
     */
    public static int getTopMargin(Context context) {
        TypedValue value = new TypedValue();
        int actionBar = 0;
        if (context.getTheme().resolveAttribute(android.R.attr.actionBarSize, value, true)) {
            actionBar = TypedValue.complexToDimensionPixelSize(value.data, context.getResources().getDisplayMetrics());
        }
        return getStatusBarHeight(context) + actionBar;
    }

    /**
     * Pads the bar's top by the status bar's height, so its content sits below the status bar.
     */
    public static void adjustNavigationBar(Context context, LinearLayout navigationBar) {
        navigationBar.setPadding(navigationBar.getPaddingLeft(), getStatusBarHeight(context),
                navigationBar.getPaddingRight(), navigationBar.getPaddingBottom());
    }
}
