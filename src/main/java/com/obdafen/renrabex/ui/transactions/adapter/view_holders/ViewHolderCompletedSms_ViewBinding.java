/*
 * Binds the completed SMS row: the constructor looks up three TextViews by id and assigns them
 * into the holder's package-private fields.
 */
package com.obdafen.renrabex.ui.transactions.adapter.view_holders;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ma.renrabex.R;

public class ViewHolderCompletedSms_ViewBinding implements Unbinder {
    private ViewHolderCompletedSms target;

    public ViewHolderCompletedSms_ViewBinding(ViewHolderCompletedSms target, View source) {
        this.target = target;
        target.codeTextView = Utils.findRequiredViewAsType(source, R.id.code, "field 'codeTextView'", TextView.class);
        target.numberFromTextView = Utils.findRequiredViewAsType(source, R.id.numberFrom, "field 'numberFromTextView'", TextView.class);
        target.numberToTextView = Utils.findRequiredViewAsType(source, R.id.numberTo, "field 'numberToTextView'", TextView.class);
    }

    @Override
    public void unbind() {
        ViewHolderCompletedSms target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target before the fields means any later unbind call fails at the null check
        // above.
        this.target = null;
        target.codeTextView = null;
        target.numberFromTextView = null;
        target.numberToTextView = null;
    }
}
