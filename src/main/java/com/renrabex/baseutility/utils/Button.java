package com.renrabex.baseutility.utils;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import java.util.HashMap;
import java.util.Map;

/**
 * A button made of the views its layout puts inside it. It can be enabled or disabled, show a
 * spinner while its action runs, or a grey placeholder while its screen loads. The spinner and the
 * placeholder hide the content and take the taps, so the button is not pressed meanwhile.
 */
public class Button extends RelativeLayout {

    private final ProgressBar progress;
    private final View placeholder;
    /** The content's own visibilities, kept while it is hidden. */
    private final Map<View, Integer> hiddenContent = new HashMap<>();

    public Button(Context context, AttributeSet attrs) {
        super(context, attrs);
        int padding = (int) (6 * getResources().getDisplayMetrics().density);
        progress = new ProgressBar(context);
        progress.setPadding(padding, padding, padding, padding);
        placeholder = new View(context);
        placeholder.setBackgroundColor(Color.rgb(0xE0, 0xE0, 0xE0));
        for (View overlay : new View[]{progress, placeholder}) {
            overlay.setVisibility(INVISIBLE);
            overlay.setClickable(true);
            addView(overlay, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
    }

    public void enable() {
        setEnabled(true);
    }

    public void disable() {
        setEnabled(false);
    }

    public void startLoading() {
        cover(progress, true);
    }

    public void stopLoading() {
        cover(progress, false);
    }

    public void showPlaceholder() {
        cover(placeholder, true);
    }

    public void hidePlaceholder() {
        cover(placeholder, false);
    }

    private void cover(View overlay, boolean covered) {
        overlay.setVisibility(covered ? VISIBLE : INVISIBLE);
        // The overlays are added in the constructor, before the layout's own children.
        if (covered && hiddenContent.isEmpty()) {
            for (int i = 2; i < getChildCount(); i++) {
                View child = getChildAt(i);
                hiddenContent.put(child, child.getVisibility());
                child.setVisibility(INVISIBLE);
            }
        } else if (!covered && progress.getVisibility() != VISIBLE && placeholder.getVisibility() != VISIBLE) {
            for (Map.Entry<View, Integer> entry : hiddenContent.entrySet()) {
                entry.getKey().setVisibility(entry.getValue());
            }
            hiddenContent.clear();
        }
    }
}
