/*
 * Connects the update dialog's buttons to its click methods. Besides the click listeners, it
 * stores the later button in the dialog's laterButton field, which the dialog needs in order to
 * hide it; unbind clears that field as well as its own references.
 */
package com.obdafen.renrabex.ui.main.dialogs;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ma.renrabex.R;

public class DialogUpdateAppAvailable$CustomDialog_ViewBinding implements Unbinder {
    private DialogUpdateAppAvailable.CustomDialog target;

    private View updateButton;

    private View laterButton;

    public DialogUpdateAppAvailable$CustomDialog_ViewBinding(final DialogUpdateAppAvailable.CustomDialog target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.updateButton, "method 'updateClick'");
        updateButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.updateClick();
            }
        });
        // The same view goes to the dialog's field and to this binding's own field, which unbind
        // uses to remove the listener.
        view = Utils.findRequiredView(source, R.id.laterButton, "field 'laterButton' and method 'laterClick'");
        target.laterButton = view;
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
        // A local copy lets this binding forget target at once and still clear the dialog's field
        // afterwards.
        DialogUpdateAppAvailable.CustomDialog target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.laterButton = null;

        updateButton.setOnClickListener(null);
        updateButton = null;
        laterButton.setOnClickListener(null);
        laterButton = null;
    }
}
