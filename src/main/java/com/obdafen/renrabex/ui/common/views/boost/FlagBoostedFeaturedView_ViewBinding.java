/*
 * Assigns FlagBoostedFeaturedView's fields from views found in its inflated layout and routes
 * clicks to its handlers. Each lookup fails with the quoted description if the id is missing.
 * Clicks pass through DebouncingOnClickListener, which drops rapid repeat clicks. unbind undoes
 * all of this and keeps the two clickable views so their listeners can be removed.
 */
package com.obdafen.renrabex.ui.common.views.boost;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ma.renrabex.R;

public class FlagBoostedFeaturedView_ViewBinding implements Unbinder {
    private FlagBoostedFeaturedView target;

    private View boostedViewRef;
    private View featureBtnRef;

    public FlagBoostedFeaturedView_ViewBinding(FlagBoostedFeaturedView target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.boostedView, "field 'boostedView' and method 'boostClick'");
        target.boostedView = view;
        // Kept separately because unbind clears target.boostedView before it removes the listener.
        boostedViewRef = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.boostClick();
            }
        });
        target.soldView = Utils.findRequiredView(source, R.id.soldView, "field 'soldView'");
        target.featuredView = Utils.findRequiredView(source, R.id.featuredView, "field 'featuredView'");
        target.storeView = Utils.findRequiredView(source, R.id.storeView, "field 'storeView'");
        target.soldText = Utils.findRequiredViewAsType(source, R.id.soldText, "field 'soldText'", TextView.class);
        // featuredBtn has no field on the target; only featureBtnRef holds it for unbind.
        view = Utils.findRequiredView(source, R.id.featuredBtn, "method 'featureClick'");
        featureBtnRef = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.featureClick();
            }
        });
    }

    // Clears the bound views and click listeners.
    @Override
    public void unbind() {
        // target is nulled at the end, so a second unbind returns here.
        if (target == null) {
            return;
        }
        target.boostedView = null;
        target.soldView = null;
        target.featuredView = null;
        target.storeView = null;
        target.soldText = null;
        target = null;
        boostedViewRef.setOnClickListener(null);
        boostedViewRef = null;
        featureBtnRef.setOnClickListener(null);
        featureBtnRef = null;
    }
}
