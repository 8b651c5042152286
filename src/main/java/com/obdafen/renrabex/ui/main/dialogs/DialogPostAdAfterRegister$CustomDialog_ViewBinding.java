/*
 * Connects the post-ad dialog's two buttons to its click methods and undoes that later. The
 * constructor looks up each button in source and sets a debouncing click listener that calls the
 * matching method on target; unbind removes the listeners and drops every reference.
 */
package com.obdafen.renrabex.ui.main.dialogs;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ma.renrabex.R;

public class DialogPostAdAfterRegister$CustomDialog_ViewBinding implements Unbinder {
    private DialogPostAdAfterRegister.CustomDialog target;

    private View adButton;

    private View laterButton;

    public DialogPostAdAfterRegister$CustomDialog_ViewBinding(final DialogPostAdAfterRegister.CustomDialog target, View source) {
        this.target = target;

        View view;
        // Throws if the layout has no view with this id; the text names the method that needed it.
        view = Utils.findRequiredView(source, R.id.adButton, "method 'adClick'");
        adButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.adClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.laterButton, "method 'laterClick'");
        laterButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.laterClick();
            }
        });
    }

    @Override
    public void unbind() {
        // target doubles as the bound flag, so a second unbind call throws instead of running
        // again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        adButton.setOnClickListener(null);
        adButton = null;
        laterButton.setOnClickListener(null);
        laterButton = null;
    }
}
