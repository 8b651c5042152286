/*
 * Connects the transaction row holder's five views and routes clicks on the hover view to the
 * holder's itemClick. DebouncingOnClickListener filters rapid repeated clicks before they reach
 * the holder. The hover view is kept in a field so that unbind can remove its listener along with
 * clearing the view fields.
 */
package com.obdafen.renrabex.ui.transactions.adapter.view_holders;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ma.renrabex.R;

public class ViewHolderTransaction_ViewBinding implements Unbinder {
    private ViewHolderTransaction target;

    /**
     * Kept only so unbind can remove the click listener it set.
     */
    private View view;

    public ViewHolderTransaction_ViewBinding(final ViewHolderTransaction target, View source) {
        this.target = target;

        // This local shadows the field; it is copied into the field once the lookup succeeds.
        View view;
        target.titleTextView = Utils.findRequiredViewAsType(source, R.id.title, "field 'titleTextView'", TextView.class);
        target.priceTextview = Utils.findRequiredViewAsType(source, R.id.priceTextview, "field 'priceTextview'", TextView.class);
        target.statusTextView = Utils.findRequiredViewAsType(source, R.id.status, "field 'statusTextView'", TextView.class);
        target.iconImage = Utils.findRequiredViewAsType(source, R.id.iconImage, "field 'iconImage'", ImageView.class);
        target.dateTextView = Utils.findRequiredViewAsType(source, R.id.dateTextView, "field 'dateTextView'", TextView.class);
        // The quoted method name appears in the exception thrown if the hover view is missing.
        view = Utils.findRequiredView(source, R.id.hover, "method 'itemClick'");
        this.view = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The anonymous listener keeps a reference to target until unbind replaces it.
                target.itemClick();
            }
        });
    }

    @Override
    public void unbind() {
        ViewHolderTransaction target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleTextView = null;
        target.priceTextview = null;
        target.statusTextView = null;
        target.iconImage = null;
        target.dateTextView = null;

        // Removing the listener releases the listener's reference to target before the field is
        // dropped.
        view.setOnClickListener(null);
        view = null;
    }
}
