package com.obdafen.renrabex.ui.become_store;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;

import ma.renrabex.R;

public class FragmentStoreBenefits_ViewBinding implements Unbinder {
    private FragmentStoreBenefits target;

    private View backButtonView;
    private View unlockStoreButtonView;

    /**
     * Wires the recyclerView field and the two click handlers: x_btn calls backClick and
     * btnUnlockStore calls btnUnlockStoreClick. These ids must stay in step with the layout.
     */
    public FragmentStoreBenefits_ViewBinding(final FragmentStoreBenefits target,
                                             View source) {
        this.target = target;

        target.recyclerView = butterknife.a.b_2.b(source, R.id.recyclerView,
                "field 'recyclerView'", RecyclerView.class);
        View view;
        view = butterknife.a.b_2.a(source, R.id.x_btn, "method 'backClick'");
        backButtonView = view;
        view.setOnClickListener(new butterknife.a.a_2() {
            @Override
            public void a(View clickView) {
                target.backClick();
            }
        });
        view = butterknife.a.b_2.a(source, R.id.btnUnlockStore,
                "method 'btnUnlockStoreClick'");
        unlockStoreButtonView = view;
        view.setOnClickListener(new butterknife.a.a_2() {
            @Override
            public void a(View clickView) {
                target.btnUnlockStoreClick();
            }
        });
    }
}
