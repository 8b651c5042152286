/*
 * Connects the boost, later and add-details buttons of DialogProductPostedGoBoost's inner
 * CustomDialog to its click methods. ButterKnife.bind(this) in that dialog locates this class by
 * name and hands it the dialog's root view. The constructor finds and wires each button, and
 * unbind detaches them, after which the object cannot be reused.
 */
package com.obdafen.renrabex.ui.product_create_edit.dialogs;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ma.renrabex.R;

public class DialogProductPostedGoBoost$CustomDialog_ViewBinding implements Unbinder {
    private DialogProductPostedGoBoost.CustomDialog target;

    private View boostAdButton;
    private View laterButton;
    private View addDetailsButton;

    public DialogProductPostedGoBoost$CustomDialog_ViewBinding(DialogProductPostedGoBoost.CustomDialog target, View view) {
        this.target = target;

        View view2;
        // If R.id.boostAdButton is missing from the layout, this throws IllegalStateException
        // naming boostAdClick. The same holds for the other two ids.
        view2 = Utils.findRequiredView(view, R.id.boostAdButton, "method 'boostAdClick'");
        this.boostAdButton = view2;
        // Debouncing drops repeat taps that land before the previous click has been dispatched, so
        // dismiss and the listener callback run once per tap burst. The anonymous class captures
        // the constructor parameter target, not the field.
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.boostAdClick();
            }
        });
        view2 = Utils.findRequiredView(view, R.id.laterButton, "method 'laterButtonClick'");
        this.laterButton = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.laterButtonClick();
            }
        });
        view2 = Utils.findRequiredView(view, R.id.addDetailsButton, "method 'addDetailsButtonClick'");
        this.addDetailsButton = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.addDetailsButtonClick();
            }
        });
    }

    @Override
    public void unbind() {
        // Only the first call clears the references and listeners. Once target is null, a further
        // call throws IllegalStateException.
        if (this.target != null) {
            this.target = null;
            this.boostAdButton.setOnClickListener(null);
            this.boostAdButton = null;
            this.laterButton.setOnClickListener(null);
            this.laterButton = null;
            this.addDetailsButton.setOnClickListener(null);
            this.addDetailsButton = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
