/*
 * Connects DialogProductReview.CustomDialog to its layout by filling the image, price and title
 * fields by id and making the R.id.plusTard view call later on click. unbind clears the fields and
 * that listener, and throws if called a second time.
 */
package com.obdafen.renrabex.ui.selling.dialogs;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ma.renrabex.R;

public class DialogProductReview$CustomDialog_ViewBinding implements Unbinder {
    private DialogProductReview.CustomDialog target;

    /**
     * Stored only so unbind can remove its click listener.
     */
    private View laterView;

    public DialogProductReview$CustomDialog_ViewBinding(final DialogProductReview.CustomDialog target, View source) {
        this.target = target;

        // Required lookups throw if an id is missing or has the wrong type; the quoted text names
        // the field for that message.
        target.imageView = Utils.findRequiredViewAsType(source, R.id.image, "field 'imageView'", ImageView.class);
        target.priceTextView = Utils.findRequiredViewAsType(source, R.id.price, "field 'priceTextView'", TextView.class);
        target.titleProductTextView = Utils.findRequiredViewAsType(source, R.id.titleProduct, "field 'titleProductTextView'", TextView.class);

        // The plusTard view is bound only for its click, and its clicks are debounced so rapid
        // taps call later once.
        laterView = Utils.findRequiredView(source, R.id.plusTard, "method 'later'");
        laterView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.later(p0);
            }
        });
    }

    @Override
    public void unbind() {
        DialogProductReview.CustomDialog target = this.target;
        // A null target means bindings were cleared, so repeated unbind calls fail fast.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.imageView = null;
        target.priceTextView = null;
        target.titleProductTextView = null;
        this.target = null;

        laterView.setOnClickListener(null);
        laterView = null;
    }
}
