/*
 * Binds FragmentProductMap's mapLayout and routes debounced back-button clicks to backClick;
 * unbind clears the field and the listener and throws if called twice.
 */
package com.obdafen.renrabex.ui.map;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ma.renrabex.R;

public class FragmentProductMap_ViewBinding implements Unbinder {
    private FragmentProductMap target;

    /**
     * Kept so unbind can remove the click listener.
     */
    private View backButtonView;

    public FragmentProductMap_ViewBinding(final FragmentProductMap target, View source) {
        this.target = target;

        View view;
        target.mapLayout = Utils.findRequiredViewAsType(source, R.id.mapLayout, "field 'mapLayout'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.back_button, "method 'backClick'");
        backButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.backClick();
            }
        });
    }

    @Override
    public void unbind() {
        FragmentProductMap target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first makes any later unbind call fail at once.
        this.target = null;

        target.mapLayout = null;

        backButtonView.setOnClickListener(null);
        backButtonView = null;
    }
}
