/*
 * Wires the store-setup-success dialog's two buttons to its handlers by id: plusTard goes to
 * okClick and btnBlue to goStoreClick, each through a debouncing listener. No views are stored on
 * the dialog, so unbind only detaches the two listeners and drops the button references.
 */
package com.obdafen.renrabex.ui.become_store.dialogs;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ma.renrabex.R;

public class DialogStoreSetupSuccess$CustomDialog_ViewBinding implements Unbinder {
    private DialogStoreSetupSuccess.CustomDialog target;
    private View btnBlue;
    private View plusTard;

    public DialogStoreSetupSuccess$CustomDialog_ViewBinding(final DialogStoreSetupSuccess.CustomDialog target, View source) {
        this.target = target;
        // If the layout lacks this id, the exception names this handler, using the quoted text.
        View view = Utils.findRequiredView(source, R.id.plusTard, "method 'okClick'");
        this.plusTard = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.okClick();
            }
        });
        View blueButton = Utils.findRequiredView(source, R.id.btnBlue, "method 'goStoreClick'");
        this.btnBlue = blueButton;
        blueButton.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.goStoreClick();
            }
        });
    }

    @Override
    public void unbind() {
        // A second unbind throws, since target is already null.
        if(this.target == null)
            throw new IllegalStateException("Bindings already cleared.");

        this.target = null;
        this.plusTard.setOnClickListener(null);
        this.plusTard = null;
        this.btnBlue.setOnClickListener(null);
        this.btnBlue = null;
    }
}
