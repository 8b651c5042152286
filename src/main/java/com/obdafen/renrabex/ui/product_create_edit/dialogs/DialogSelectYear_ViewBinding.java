/*
 * Binds DialogSelectYear's wheel picker field and done button for ButterKnife. The constructor
 * assigns yearWheelPicker straight into the dialog and attaches a debounced click listener that
 * calls doneClick. unbind reverses both.
 */
package com.obdafen.renrabex.ui.product_create_edit.dialogs;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aigestudio.wheelpicker.WheelPicker;

import ma.renrabex.R;

public class DialogSelectYear_ViewBinding implements Unbinder {
    private DialogSelectYear target;

    private View doneButton;

    public DialogSelectYear_ViewBinding(DialogSelectYear target, View source) {
        this.target = target;

        // The lookup is typed: it throws IllegalStateException if the yearPicker view is missing
        // or is not a WheelPicker.
        target.yearWheelPicker = Utils.findRequiredViewAsType(source, R.id.yearPicker, "field 'yearWheelPicker'", WheelPicker.class);
        View view;
        view = Utils.findRequiredView(source, R.id.done, "method 'doneClick'");
        doneButton = view;
        // Debouncing lets a rapid double tap on done reach doneClick only once, and doneClick
        // calls the listener and dismisses.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.doneClick();
            }
        });
    }

    @Override
    public void unbind() {
        // The target is copied to a local before the field is cleared, so its picker field can
        // still be nulled. A call when target is already null returns without doing anything.
        if (target != null) {
            DialogSelectYear boundTarget = target;
            target = null;

            boundTarget.yearWheelPicker = null;

            doneButton.setOnClickListener(null);
            doneButton = null;
        }
    }
}
