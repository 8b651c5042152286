/*
 * Connects the three buttons of DialogProductPosted's inner CustomDialog to its click methods.
 * ButterKnife.bind(this) in that dialog finds this class by name and passes the dialog's root view
 * to the constructor. The constructor looks up each button by id, keeps it in a field and installs
 * a click listener; unbind removes the listeners and drops every reference.
 */
package com.obdafen.renrabex.ui.product_create_edit.dialogs;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ma.renrabex.R;

public class DialogProductPosted$CustomDialog_ViewBinding implements Unbinder {
    private DialogProductPosted.CustomDialog target;

    private View sellAnotherButton;
    private View laterButton;
    private View addDetailsButton;

    /**
     * Utils.findRequiredView throws IllegalStateException if the layout has no view with that id,
     * and puts the quoted method description in the message, so all three ids must exist in
     * dialog_product_posted.
     */
    public DialogProductPosted$CustomDialog_ViewBinding(DialogProductPosted.CustomDialog target, View view) {
        this.target = target;

        View view2;
        view2 = Utils.findRequiredView(view, R.id.sellAnotherButton, "method 'sellAnotherClick'");
        this.sellAnotherButton = view2;
        // The debouncing listener ignores further taps that arrive before the previous debounced
        // click has been dispatched, so a fast double tap calls the handler only once. The handler
        // uses the constructor parameter target, not the field.
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.sellAnotherClick();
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
        // Nulling target marks the binding as released, and removing each listener stops the views
        // from holding the dialog. A second call finds target null and throws.
        if (this.target != null) {
            this.target = null;
            this.sellAnotherButton.setOnClickListener(null);
            this.sellAnotherButton = null;
            this.laterButton.setOnClickListener(null);
            this.laterButton = null;
            this.addDetailsButton.setOnClickListener(null);
            this.addDetailsButton = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
