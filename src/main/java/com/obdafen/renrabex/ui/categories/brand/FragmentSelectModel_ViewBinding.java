/*
 * Binds FragmentSelectModel's RecyclerView field and sends back-button taps to backClick through a
 * debouncing listener. The back-button view is kept so that unbind can remove its listener. unbind
 * clears the field and the listener, and it throws on a second call because target is cleared
 * first.
 */
package com.obdafen.renrabex.ui.categories.brand;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ma.renrabex.R;

public class FragmentSelectModel_ViewBinding implements Unbinder {
    /**
     * Null after unbind; the null check there uses this to refuse a repeat call.
     */
    private FragmentSelectModel target;

    private View backButtonView;

    public FragmentSelectModel_ViewBinding(final FragmentSelectModel target, View source) {
        this.target = target;

        View view;
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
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
        FragmentSelectModel target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;

        // Removing the listener stops the released view from holding or calling the fragment.
        backButtonView.setOnClickListener(null);
        backButtonView = null;
    }
}
