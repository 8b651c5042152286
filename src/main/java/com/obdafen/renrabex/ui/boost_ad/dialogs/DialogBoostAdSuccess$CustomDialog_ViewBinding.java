/*
 * Attaches a CustomDialog's view fields to the views found by id under the given root view, and
 * sends clicks on the plusTard view to the dialog's later method. The constructor must run after
 * the dialog's layout is in place, because every lookup here is required. unbind clears the target
 * and removes the click listener so that the binding no longer holds the dialog.
 */
package com.obdafen.renrabex.ui.boost_ad.dialogs;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ma.renrabex.R;

public class DialogBoostAdSuccess$CustomDialog_ViewBinding implements Unbinder {
    private DialogBoostAdSuccess.CustomDialog target;
    /**
     * Kept so that unbind can remove the listener it installs.
     */
    private View laterView;

    public DialogBoostAdSuccess$CustomDialog_ViewBinding(final DialogBoostAdSuccess.CustomDialog target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is absent or the view has a different type. The
        // quoted text names the field in that error.
        target.titleTextView = Utils.findRequiredViewAsType(source, R.id.title, "field 'titleTextView'", TextView.class);
        target.descriptionTextView = Utils.findRequiredViewAsType(source, R.id.finalText, "field 'descriptionTextView'", TextView.class);
        target.imageProduct = Utils.findRequiredViewAsType(source, R.id.image, "field 'imageProduct'", ImageView.class);
        target.titleProductTextView = Utils.findRequiredViewAsType(source, R.id.titleProduct, "field 'titleProductTextView'", TextView.class);
        target.priceTextView = Utils.findRequiredViewAsType(source, R.id.price, "field 'priceTextView'", TextView.class);
        target.boostIcon = Utils.findRequiredViewAsType(source, R.id.boostIcon, "field 'boostIcon'", ImageView.class);
        target.featureIcon = Utils.findRequiredViewAsType(source, R.id.featureIcon, "field 'featureIcon'", ImageView.class);
        target.countDaysTextView = Utils.findRequiredViewAsType(source, R.id.countDays, "field 'countDaysTextView'", TextView.class);

        // These fields are plain View, so only presence is checked, not type.
        target.root = Utils.findRequiredView(source, R.id.root, "field 'root'");
        target.layoutX = Utils.findRequiredView(source, R.id.layoutX, "field 'layoutX'");
        target.animatedViewExplosion = Utils.findRequiredView(source, R.id.animatedViewExplosion, "field 'animatedViewExplosion'");
        target.badgeLayout = Utils.findRequiredView(source, R.id.badgeLayout, "field 'badgeLayout'");
        target.stars_boost = Utils.findRequiredView(source, R.id.stars_boost, "field 'stars_boost'");
        target.countLL = Utils.findRequiredView(source, R.id.countLL, "field 'countLL'");

        View view = Utils.findRequiredView(source, R.id.plusTard, "method 'later'");
        this.laterView = view;
        // The debouncing listener ignores a second click that arrives before the first one has
        // been handled, so later runs only once per tap burst.
        this.laterView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.later(clickedView);
            }
        });
    }


    @Override
    public void unbind() {
        // Clears the target first so the dialog can be collected. The listener is then removed so
        // a late click cannot reach it.
        this.target = null;

        this.laterView.setOnClickListener(null);
        this.laterView = null;
    }
}
