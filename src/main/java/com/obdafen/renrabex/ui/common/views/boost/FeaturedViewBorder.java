/*
 * Inflates the featured-border layout straight into this RelativeLayout and runs ButterKnife
 * binding on it; no fields are bound, so the class only supplies the layout.
 */
package com.obdafen.renrabex.ui.common.views.boost;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import ma.renrabex.R;

public class FeaturedViewBorder extends RelativeLayout {

    public FeaturedViewBorder(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    private void initView() {
        ButterKnife.bind(
                this,
                LayoutInflater.from(getContext()).inflate(R.layout.view_featured_border, this, true));
    }

}
