/*
 * Connects the four annotated views of the number holder to ids in its item layout. Each lookup
 * throws if the view is absent or of another type. unbind sets the fields back to null and can
 * succeed only once per binding.
 */
package com.obdafen.renrabex.ui.transactions.adapter.view_holders;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ma.renrabex.R;

public class ViewHolderTransactionNumber_ViewBinding implements Unbinder {
    /**
     * Held until unbind; null afterwards means this binding was already released.
     */
    private ViewHolderTransactionNumber target;

    public ViewHolderTransactionNumber_ViewBinding(ViewHolderTransactionNumber target, View source) {
        this.target = target;

        target.orderNrTextView = Utils.findRequiredViewAsType(source, R.id.orderNr, "field 'orderNrTextView'", TextView.class);
        target.transNrTextView = Utils.findRequiredViewAsType(source, R.id.transNr, "field 'transNrTextView'", TextView.class);
        target.title1 = Utils.findRequiredViewAsType(source, R.id.title1, "field 'title1'", TextView.class);
        target.title2 = Utils.findRequiredViewAsType(source, R.id.title2, "field 'title2'", TextView.class);
    }

    @Override
    public void unbind() {
        ViewHolderTransactionNumber target = this.target;
        // Guards against a second unbind, which would otherwise null the fields of a holder that
        // may have been bound again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.orderNrTextView = null;
        target.transNrTextView = null;
        target.title1 = null;
        target.title2 = null;
    }
}
