/*
 * Assigns both TextViews of the pending SMS row and wires the R.id.btn view to sendSms, keeping
 * that view so unbind can detach the click listener.
 */
package com.obdafen.renrabex.ui.transactions.adapter.view_holders;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ma.renrabex.R;

public class ViewHolderPendingSms_ViewBinding implements Unbinder {
    private ViewHolderPendingSms target;
    private View sendSmsView;

    public ViewHolderPendingSms_ViewBinding(final ViewHolderPendingSms target, View source) {
        this.target = target;
        target.codeTextView = Utils.findRequiredViewAsType(source, R.id.codeText, "field 'codeTextView'", TextView.class);
        target.codeNumeroTextView = Utils.findRequiredViewAsType(source, R.id.codeNumero, "field 'codeNumeroTextView'", TextView.class);
        View view = Utils.findRequiredView(source, R.id.btn, "method 'sendSms'");
        this.sendSmsView = view;
        // DebouncingOnClickListener ignores further clicks until it re-enables itself shortly
        // after, so a rapid double tap calls sendSms once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.sendSms();
            }
        });
    }

    @Override
    public void unbind() {
        ViewHolderPendingSms target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.codeTextView = null;
        target.codeNumeroTextView = null;
        // The anonymous listener holds the target, so removing it stops the view from keeping the
        // holder reachable after unbind.
        this.sendSmsView.setOnClickListener(null);
        this.sendSmsView = null;
    }
}
