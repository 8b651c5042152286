/*
 * Connects a DialogInfo to its layout. It assigns the title and cancel button fields, and wires
 * the cancel and ok views to cancelClick and okClick through DebouncingOnClickListener, which
 * filters rapid repeat clicks. Both clicked views are kept so unbind can remove their listeners.
 */
package com.obdafen.renrabex.ui.common.dialogs;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renrabex.baseutility.utils.Button;

import ma.renrabex.R;

public class DialogInfo_ViewBinding implements Unbinder {
    private DialogInfo target;

    private View cancelButton;

    private View okButton;

    public DialogInfo_ViewBinding(final DialogInfo target, View source) {
        this.target = target;

        View view;
        target.titleTextView = Utils.findRequiredViewAsType(source, R.id.title, "field 'titleTextView'", TextView.class);
        // The cancel view serves twice: it becomes the dialog's cancelButton field and also gets
        // the click listener.
        view = Utils.findRequiredView(source, R.id.cancelButton, "field 'cancelButton' and method 'cancelClick'");
        // Casts to the utility Button type; a layout with a different view type under cancelButton
        // fails here.
        target.cancelButton = Utils.castView(view, R.id.cancelButton, "field 'cancelButton'", Button.class);
        cancelButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.cancelClick();
            }
        });
        // Ok is wired only for clicks; the dialog holds no field for it.
        view = Utils.findRequiredView(source, R.id.okButton, "method 'okClick'");
        okButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.okClick();
            }
        });
    }

    /**
     * Clears the dialog's fields and both listeners once; a repeat call throws
     * IllegalStateException.
     */
    @Override
    public void unbind() {
        DialogInfo target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleTextView = null;
        target.cancelButton = null;

        cancelButton.setOnClickListener(null);
        cancelButton = null;

        okButton.setOnClickListener(null);
        okButton = null;
    }
}
