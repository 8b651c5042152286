/*
 * Connects the laterButton in a DialogEmailConfirmationSent.CustomDialog's layout to its
 * laterClick method. The click goes through a DebouncingOnClickListener, which filters rapid
 * repeated clicks. The button is kept so that unbind can remove the listener.
 */
package com.obdafen.renrabex.ui.common.dialogs;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ma.renrabex.R;

public class DialogEmailConfirmationSent$CustomDialog_ViewBinding implements Unbinder {
    private DialogEmailConfirmationSent.CustomDialog target;

    private View laterButton;

    public DialogEmailConfirmationSent$CustomDialog_ViewBinding(final DialogEmailConfirmationSent.CustomDialog target, View source) {
        this.target = target;

        View view;
        // Required lookup: a layout without laterButton fails here, and the message names the
        // method it was meant for.
        view = Utils.findRequiredView(source, R.id.laterButton, "method 'laterClick'");
        laterButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.laterClick();
            }
        });
    }

    /**
     * Can succeed only once. It removes the click listener so the dialog is no longer referenced
     * from the button, and a repeat call throws IllegalStateException.
     */
    @Override
    public void unbind() {
        DialogEmailConfirmationSent.CustomDialog target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        laterButton.setOnClickListener(null);
        laterButton = null;
    }
}
