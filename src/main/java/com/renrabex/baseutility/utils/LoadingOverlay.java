package com.renrabex.baseutility.utils;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Builds a screen's loading view from a layout and lays it over the host, hidden until the
 * screen shows it.
 */
public class LoadingOverlay {

    /**
     * host is the view to cover; when it is no ViewGroup (or null), the view is built but not
     * added anywhere.
     */
    public View attach(Context context, View host, int layout) {
        View overlay = LayoutInflater.from(context).inflate(layout, null, false);
        overlay.setVisibility(View.GONE);
        if (host instanceof ViewGroup) {
            ((ViewGroup) host).addView(overlay, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        return overlay;
    }
}
