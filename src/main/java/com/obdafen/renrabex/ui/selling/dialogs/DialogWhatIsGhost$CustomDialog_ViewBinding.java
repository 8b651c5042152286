/*
 * Connects DialogWhatIsGhost.CustomDialog to its layout. It fills five view fields by id and
 * attaches debounced listeners so that R.id.plusTard calls later and R.id.button calls click.
 * unbind nulls the fields, detaches both listeners and throws if called twice.
 */
package com.obdafen.renrabex.ui.selling.dialogs;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ma.renrabex.R;

public class DialogWhatIsGhost$CustomDialog_ViewBinding implements Unbinder {
    private DialogWhatIsGhost.CustomDialog target;

    private View laterView;
    /**
     * This and laterView are kept only so unbind can remove their listeners.
     */
    private View clickView;

    public DialogWhatIsGhost$CustomDialog_ViewBinding(final DialogWhatIsGhost.CustomDialog target, View source) {
        this.target = target;

        // Each lookup throws if the layout lacks the id or the view is of another type; the quoted
        // string names the field.
        target.finalText = Utils.findRequiredViewAsType(source, R.id.finalText, "field 'finalText'", TextView.class);
        target.titleBtn = Utils.findRequiredViewAsType(source, R.id.titleBtn, "field 'titleBtn'", TextView.class);
        target.imageView = Utils.findRequiredViewAsType(source, R.id.image, "field 'imageView'", ImageView.class);
        target.priceTextView = Utils.findRequiredViewAsType(source, R.id.price, "field 'priceTextView'", TextView.class);
        target.titleProductTextView = Utils.findRequiredViewAsType(source, R.id.titleProduct, "field 'titleProductTextView'", TextView.class);
        // One local variable is reused for both click-only lookups; each result is copied to its
        // own field before it is reassigned.
        View view;

        view = Utils.findRequiredView(source, R.id.plusTard, "method 'later'");
        laterView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.later(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.button, "method 'click'");
        clickView = view;
        // The debounced listener ignores clicks arriving in quick succession, so a double tap
        // calls click once and okClick fires once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
    }

    @Override
    public void unbind() {
        DialogWhatIsGhost.CustomDialog target = this.target;
        // A null target shows the bindings were already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.finalText = null;
        target.titleBtn = null;
        target.imageView = null;
        target.priceTextView = null;
        target.titleProductTextView = null;
        this.target = null;

        laterView.setOnClickListener(null);
        laterView = null;
        clickView.setOnClickListener(null);
        clickView = null;
    }
}
