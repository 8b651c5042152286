/*
 * Looks up the description field and the counter label for a ViewHolderDescription, failing if
 * either is missing or of the wrong type, and nulls both on unbind.
 */
package com.obdafen.renrabex.ui.product_create_edit.adapter.view_holders;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ma.renrabex.R;

public class ViewHolderDescription_ViewBinding implements Unbinder {
    private ViewHolderDescription target;

    public ViewHolderDescription_ViewBinding(ViewHolderDescription target, View source) {
        this.target = target;

        // The holder's constructor uses editText right after super(itemView), so this field must
        // already be assigned by then.
        target.editText = Utils.findRequiredViewAsType(source, R.id.editText, "field 'editText'", EditText.class);
        target.countCharsTextView = Utils.findRequiredViewAsType(source, R.id.countChars, "field 'countCharsTextView'", TextView.class);
    }

    @Override
    public void unbind() {
        ViewHolderDescription target = this.target;
        // Repeat unbind calls throw once target has been cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.editText = null;
        target.countCharsTextView = null;
    }
}
