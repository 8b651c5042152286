/*
 * Connects a ViewHolderButton to its layout: the constructor looks up the required button view and
 * routes its debounced clicks to buttonClick, and unbind detaches that listener and drops both
 * references.
 */
package com.obdafen.renrabex.ui.product_create_edit.adapter.view_holders;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ma.renrabex.R;

public class ViewHolderButton_ViewBinding implements Unbinder {
    private ViewHolderButton target;

    private View buttonView;

    public ViewHolderButton_ViewBinding(final ViewHolderButton target, View source) {
        this.target = target;

        View view;
        // Throws if the layout has no view with this id; the description text only feeds that
        // error message.
        view = Utils.findRequiredView(source, R.id.button, "method 'buttonClick'");
        buttonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.buttonClick();
            }
        });
    }

    @Override
    public void unbind() {
        ViewHolderButton target = this.target;
        // A second unbind is rejected, because target is cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        buttonView.setOnClickListener(null);
        buttonView = null;
    }
}
