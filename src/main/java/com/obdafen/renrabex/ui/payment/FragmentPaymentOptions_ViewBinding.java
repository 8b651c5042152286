/*
 * Connects FragmentPaymentOptions to its layout. The constructor looks up the list, title and SMS
 * text views by id, stores them in the fragment's fields and routes back-button clicks to
 * backClick; unbind reverses all of this.
 */
package com.obdafen.renrabex.ui.payment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;
import butterknife.internal.DebouncingOnClickListener;

import ma.renrabex.R;

public class FragmentPaymentOptions_ViewBinding implements Unbinder {
    private FragmentPaymentOptions target;

    private View backButtonView;

    public FragmentPaymentOptions_ViewBinding(final FragmentPaymentOptions target, View source) {
        this.target = target;

        View view;
        // Each lookup is required, so a layout missing one of these ids fails here instead of
        // leaving a null field.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.titleTop = Utils.findRequiredViewAsType(source, R.id.titleTop, "field 'titleTop'", TextView.class);
        target.smsText = Utils.findRequiredViewAsType(source, R.id.smsText, "field 'smsText'", TextView.class);
        view = Utils.findRequiredView(source, R.id.back_button, "method 'backClick'");
        backButtonView = view;
        // The debouncing listener drops rapid repeat clicks, so a quick double tap pops only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.backClick();
            }
        });
    }

    @Override
    public void unbind() {
        FragmentPaymentOptions target = this.target;
        // A second unbind throws, because the first one sets target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.titleTop = null;
        target.smsText = null;

        backButtonView.setOnClickListener(null);
        backButtonView = null;
    }
}
