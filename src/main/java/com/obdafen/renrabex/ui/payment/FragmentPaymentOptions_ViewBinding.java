package com.obdafen.renrabex.ui.payment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import ma.renrabex.R;

/**
 * Binds the three views and the back button click; unbind releases them.
 */
public class FragmentPaymentOptions_ViewBinding implements Unbinder {
    private FragmentPaymentOptions target;

    private View backButtonView;

    public FragmentPaymentOptions_ViewBinding(final FragmentPaymentOptions target, View source) {
        this.target = target;

        View view;
        target.recyclerView = butterknife.a.b_2.b(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.titleTop = butterknife.a.b_2.b(source, R.id.titleTop, "field 'titleTop'", TextView.class);
        target.smsText = butterknife.a.b_2.b(source, R.id.smsText, "field 'smsText'", TextView.class);
        view = butterknife.a.b_2.a(source, R.id.back_button, "method 'backClick'");
        backButtonView = view;
        view.setOnClickListener(new butterknife.a.a_2() {
            @Override
            public void a(View clickedView) {
                target.backClick();
            }
        });
    }

    @Override
    public void unbind() {
        FragmentPaymentOptions target = this.target;
        // A second unbind throws instead of passing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.titleTop = null;
        target.smsText = null;

        // Dropping the listener drops its hold on the fragment.
        backButtonView.setOnClickListener(null);
        backButtonView = null;
    }
}
