/*
 * Binds a product description into an expandable text view and shows the expand button and
 * gradient overlay only when the text runs past six lines. The line count is read once, from the
 * first layout pass after binding, and kept in lineCount. An expand listener then swaps the expand
 * and collapse controls as the text opens and closes. Both click handlers just toggle the text
 * view.
 */
package com.obdafen.renrabex.ui.product_profile.adapter.view_holders;

import android.content.Context;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.OvershootInterpolator;

import butterknife.BindView;
import butterknife.OnClick;

import com.obdafen.renrabex.ui.common.adapter.base.GenericViewHolder;
import com.obdafen.renrabex.ui.common.views.ExpandableTextView;
import com.obdafen.renrabex.ui.product_profile.adapter.items.DescriptionItem;
import com.obdafen.renrabex.utils.DebugLog;

import ma.renrabex.R;

public class ViewHoderDescriptionProduct extends GenericViewHolder {


    @BindView(R.id.expandableTextView)
    ExpandableTextView expandableTextView;

    @BindView(R.id.button_toggle_collapse)
    View button_toggle, button_toggle_collapse;
    @BindView(R.id.gradientBg)
    View gradientBg;
    private DescriptionItem descriptionData;
    /**
     * Line count recorded by the first layout pass. Zero means not yet measured, so text that lays
     * out to zero lines leaves the listener to be registered again on the next bind.
     */
    private int lineCount;

    @OnClick
    void collapseClick(){
        expandableTextView.toggle();
    }

    @OnClick
    void expandClick(){
        expandableTextView.toggle();
    }

    public ViewHoderDescriptionProduct(View itemView) {
        super(itemView);

    }

    @Override
    public void setDataOnView(Context context, Object data) {
        super.setDataOnView(context, data);
        descriptionData = (DescriptionItem) data;
        expandableTextView.setText(descriptionData.getDescription());
        expandableTextView.setInterpolator(new OvershootInterpolator());
        // Measure the line count once after layout to decide whether the expand toggle is needed
        if (lineCount == 0) {
            ViewTreeObserver observer = expandableTextView.getViewTreeObserver();
            // Adding a listener to an observer that is no longer alive throws
            // IllegalStateException, so registration is skipped in that case.
            if (observer.isAlive()) {
                observer.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        // Removing itself first makes the callback run once per registration. The
                        // observer is fetched again because the one captured above may no longer
                        // be alive by now.
                        expandableTextView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                        lineCount = expandableTextView.getLineCount();
                        DebugLog.log("expandableTextView.getLineCount()", expandableTextView.getLineCount());
                        // For example, 9 lines shows the gradient and expand button, while 6 or
                        // fewer hides both. The collapse button starts hidden either way.
                        if (expandableTextView.getLineCount() > 6) {
                            gradientBg.setVisibility(View.VISIBLE);
                            button_toggle.setVisibility(View.VISIBLE);
                        } else {
                            gradientBg.setVisibility(View.GONE);
                            button_toggle.setVisibility(View.GONE);
                        }
                        button_toggle_collapse.setVisibility(View.GONE);
                    }
                });
            }
        }

        // Keeps the controls in step with the text state: expanding hides the gradient and expand
        // button and shows collapse, and collapsing does the reverse.
        expandableTextView.addOnExpandListener(new ExpandableTextView.OnExpandListener() {
            @Override
            public void onExpand(ExpandableTextView view) {
                gradientBg.setVisibility(View.GONE);
                button_toggle.setVisibility(View.GONE);
                button_toggle_collapse.setVisibility(View.VISIBLE);
            }

            @Override
            public void onCollapse(ExpandableTextView view) {
                gradientBg.setVisibility(View.VISIBLE);
                button_toggle.setVisibility(View.VISIBLE);
                button_toggle_collapse.setVisibility(View.GONE);
            }
        });


    }


}
