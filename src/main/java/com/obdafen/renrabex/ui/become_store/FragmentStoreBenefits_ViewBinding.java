/*
 * Wires the fragment's views: it binds recyclerView and routes clicks on x_btn to backClick and on
 * btnUnlockStore to btnUnlockStoreClick. The two clicked views are kept so that unbind can remove
 * their listeners and drop every reference. A second unbind throws.
 */
package com.obdafen.renrabex.ui.become_store;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;
import butterknife.internal.DebouncingOnClickListener;

import ma.renrabex.R;

public class FragmentStoreBenefits_ViewBinding implements Unbinder {
    private FragmentStoreBenefits target;

    private View backButtonView;
    private View unlockStoreButtonView;

    public FragmentStoreBenefits_ViewBinding(final FragmentStoreBenefits target,
                                             View source) {
        this.target = target;

        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView,
                "field 'recyclerView'", RecyclerView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.x_btn, "method 'backClick'");
        backButtonView = view;
        // Butter Knife's debouncing listener ignores a click that comes right after another, so a
        // double tap doesn't run the handler twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickView) {
                target.backClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.btnUnlockStore,
                "method 'btnUnlockStoreClick'");
        unlockStoreButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickView) {
                target.btnUnlockStoreClick();
            }
        });
    }

    @Override
    public void unbind() {
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target.recyclerView = null;
        target = null;

        // Removing the listeners drops the anonymous classes, which captured target as a final
        // parameter and would otherwise still reference it.
        backButtonView.setOnClickListener(null);
        backButtonView = null;
        unlockStoreButtonView.setOnClickListener(null);
        unlockStoreButtonView = null;
    }
}
