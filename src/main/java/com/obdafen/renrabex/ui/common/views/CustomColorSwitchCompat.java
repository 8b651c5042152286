/*
 * Tints a SwitchCompat in code at construction, so layouts need no tint attributes.
 */
package com.obdafen.renrabex.ui.common.views;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.SwitchCompat;
import android.util.AttributeSet;

import ma.renrabex.R;

/**
 * A switch in the app's colours: blue when on, grey when off.
 */
public class CustomColorSwitchCompat extends SwitchCompat {

    public CustomColorSwitchCompat(Context context, AttributeSet attrs) {
        super(context, attrs);
        int on = ContextCompat.getColor(context, R.color.colorBlue);
        // The empty state set matches any state, so it must come last: the first match wins,
        // giving checked switches R.color.colorBlue and all others a white thumb on a colorGray
        // track.
        int[][] states = {{android.R.attr.state_checked}, {}};
        setThumbTintList(new ColorStateList(states, new int[]{on, Color.WHITE}));
        setTrackTintList(new ColorStateList(states, new int[]{on, ContextCompat.getColor(context, R.color.colorGray)}));
    }
}
