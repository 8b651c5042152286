/*
 * Connects a ViewHolderProductAttribute to its layout. The title and value labels are assigned to
 * its fields, and the separate hover view gets a debounced click listener that calls click. unbind
 * clears the labels, detaches that listener and forgets the hover view.
 */
package com.obdafen.renrabex.ui.product_create_edit.adapter.view_holders;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ma.renrabex.R;

public class ViewHolderProductAttribute_ViewBinding implements Unbinder {
    private ViewHolderProductAttribute target;

    private View hoverView;

    public ViewHolderProductAttribute_ViewBinding(final ViewHolderProductAttribute target, View source) {
        this.target = target;

        View view;
        target.titleTextView = Utils.findRequiredViewAsType(source, R.id.title, "field 'titleTextView'", TextView.class);
        target.valueTextView = Utils.findRequiredViewAsType(source, R.id.value, "field 'valueTextView'", TextView.class);
        // The hover view is kept only in this binding, not in the holder, so that unbind can
        // remove its listener.
        view = Utils.findRequiredView(source, R.id.hover, "method 'click'");
        hoverView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.click();
            }
        });
    }

    @Override
    public void unbind() {
        ViewHolderProductAttribute target = this.target;
        // Unbinding twice throws, because target is nulled on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleTextView = null;
        target.valueTextView = null;

        hoverView.setOnClickListener(null);
        hoverView = null;
    }
}
