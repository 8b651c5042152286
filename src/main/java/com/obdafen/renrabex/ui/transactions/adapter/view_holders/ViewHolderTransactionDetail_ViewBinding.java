/*
 * Connects the detail holder's annotated fields to views in its item layout. The constructor looks
 * up each id in source and assigns the matching field on target. findRequiredViewAsType throws if
 * a view is missing or has the wrong type, and the quoted field name is used in that error
 * message. unbind releases target and sets every field back to null.
 */
package com.obdafen.renrabex.ui.transactions.adapter.view_holders;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ma.renrabex.R;

public class ViewHolderTransactionDetail_ViewBinding implements Unbinder {
    /**
     * Non-null while bound; unbind sets it to null, which marks the bindings as cleared.
     */
    private ViewHolderTransactionDetail target;

    public ViewHolderTransactionDetail_ViewBinding(ViewHolderTransactionDetail target, View source) {
        this.target = target;

        target.titleTextView = Utils.findRequiredViewAsType(source, R.id.title, "field 'titleTextView'", TextView.class);
        target.priceTextview = Utils.findRequiredViewAsType(source, R.id.priceTextview, "field 'priceTextview'", TextView.class);
        target.statusTextView = Utils.findRequiredViewAsType(source, R.id.status, "field 'statusTextView'", TextView.class);
        target.iconImage = Utils.findRequiredViewAsType(source, R.id.iconImage, "field 'iconImage'", ImageView.class);
        target.timeTextView = Utils.findRequiredViewAsType(source, R.id.time, "field 'timeTextView'", TextView.class);
        target.dateTextView = Utils.findRequiredViewAsType(source, R.id.date, "field 'dateTextView'", TextView.class);
        target.smsPaymentTextView = Utils.findRequiredViewAsType(source, R.id.smsPaymentText, "field 'smsPaymentTextView'", TextView.class);
    }

    @Override
    public void unbind() {
        ViewHolderTransactionDetail target = this.target;
        // A second unbind on the same binding throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The field is cleared before the views, and the local copy keeps the target reachable for
        // the nulling below.
        this.target = null;

        target.titleTextView = null;
        target.priceTextview = null;
        target.statusTextView = null;
        target.iconImage = null;
        target.timeTextView = null;
        target.dateTextView = null;
        target.smsPaymentTextView = null;
    }
}
