/*
 * Binds the trial-success dialog's continue button and description text to its fields. Clicks on
 * continue and view-shop go to the dialog's handlers through debouncing listeners, and unbind
 * undoes this once.
 */
package com.obdafen.renrabex.ui.become_store.dialogs;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ma.renrabex.R;

public class DialogShopTrialSuccess$CustomDialog_ViewBinding implements Unbinder {
    private DialogShopTrialSuccess.CustomDialog target;
    private View btn_continue;
    private View btn_view;

    public DialogShopTrialSuccess$CustomDialog_ViewBinding(final DialogShopTrialSuccess.CustomDialog target, View source) {
        this.target = target;
        // btn_continue is both a field on the target, so the dialog can hide it, and a click
        // target; one lookup serves both.
        View view = Utils.findRequiredView(source, R.id.btn_continue, "field 'btn_continue' and method 'continueClick'");
        target.btn_continue = view;
        this.btn_continue = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.continueClick();
            }
        });
        target.descriptionTextView = Utils.findRequiredViewAsType(source, R.id.description, "field 'descriptionTextView'", TextView.class);
        // The view-shop button is kept only here, for unbinding; the dialog has no field for it.
        View viewButton = Utils.findRequiredView(source, R.id.btn_view, "method 'viewShopClick'");
        this.btn_view = viewButton;
        viewButton.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.viewShopClick();
            }
        });
    }

    @Override
    public void unbind() {
        DialogShopTrialSuccess.CustomDialog customDialog = this.target;
        if (customDialog == null)
            throw new IllegalStateException("Bindings already cleared.");

        this.target = null;
        customDialog.btn_continue = null;
        customDialog.descriptionTextView = null;
        this.btn_continue.setOnClickListener(null);
        this.btn_continue = null;
        this.btn_view.setOnClickListener(null);
        this.btn_view = null;
    }
}
