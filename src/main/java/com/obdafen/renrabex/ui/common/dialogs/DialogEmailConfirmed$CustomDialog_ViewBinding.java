/*
 * Connects the laterButton in a DialogEmailConfirmed.CustomDialog's layout to its laterClick
 * method through a DebouncingOnClickListener that filters rapid repeat clicks. The button is kept
 * so unbind can detach the listener.
 */
package com.obdafen.renrabex.ui.common.dialogs;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ma.renrabex.R;

public class DialogEmailConfirmed$CustomDialog_ViewBinding implements Unbinder {
    private DialogEmailConfirmed.CustomDialog target;

    private View laterButton;

    public DialogEmailConfirmed$CustomDialog_ViewBinding(final DialogEmailConfirmed.CustomDialog target, View source) {
        this.target = target;

        View view;
        // Required lookup: a layout with no laterButton fails at once, with a message naming
        // laterClick.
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
     * The first call detaches the listener and drops the target; calling it again throws
     * IllegalStateException.
     */
    @Override
    public void unbind() {
        DialogEmailConfirmed.CustomDialog target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        laterButton.setOnClickListener(null);
        laterButton = null;
    }
}
