package com.b.resources;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.Window;

/**
 * Draws an activity's content under a see-through status bar. The screens' NavigationBars are
 * then padded down by the status bar's height (DimensionUtils.adjustNavigationBar).
 */
public class ActivityHelper {

    /**
     * alpha is the status bar's darkness over the content, 0 (clear) to 255; offsetView is not
     * used.
     */
    public static void setup(Activity activity, int alpha, Object offsetView) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = activity.getWindow();
            window.getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            window.setStatusBarColor(Color.argb(alpha, 0, 0, 0));
        }
    }
}
