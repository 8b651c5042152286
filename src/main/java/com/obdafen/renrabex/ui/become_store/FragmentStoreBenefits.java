/*
 * Shows the benefits of opening a store as a three-column grid. Both the unlock button and the
 * adapter's unlock callback open plan selection, and the back button pops the screen. The adapter
 * is built from the presenter's list while it is still empty; onLazyInitView fills it, and the
 * presenter then calls refreshBenefits to redraw.
 */
package com.obdafen.renrabex.ui.become_store;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.renrabex.baseutility.recyclerview_utils.utils.RecyclerViewUtils;
import com.obdafen.renrabex.ui.become_store.adapter.BecomeStoreAdapter;
import com.obdafen.renrabex.ui.become_store.adapter.BecomeStoreListener;
import com.obdafen.renrabex.ui.become_store.plans.FragmentSelectStorePlan;
import com.obdafen.renrabex.ui.common.mvp.fragment.BaseFragment;

import ma.renrabex.R;

public class FragmentStoreBenefits extends BaseFragment implements StoreBenefitsPresenter.StoreBenefitsView {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    private StoreBenefitsPresenter presenter;
    private BecomeStoreAdapter adapter;

    /**
     * Column count handed to the grid layout manager, which the adapter's span size lookup is then
     * attached to.
     */
    private static int SPAN_COUNT = 3;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_open_store;
    }

    private void setupRecyclerView() {
        GridLayoutManager layoutManager = RecyclerViewUtils.createGridLayoutManager(getContext(), SPAN_COUNT);
        adapter = new BecomeStoreAdapter(presenter.getBenefits());

        recyclerView.setLayoutManager(layoutManager);

        adapter.setSpanSizeLookup(layoutManager);

        recyclerView.setAdapter(adapter);

        adapter.setListener(new BecomeStoreListener() {
            @Override
            public void onUnlockClicked() {
                start(FragmentSelectStorePlan.newInstance());
            }
        });
    }

    /**
     * No ids are given here; the binding class attaches this method to the x_btn view.
     */
    @OnClick
    void backClick() {
        pop();
    }

    /**
     * Attached to btnUnlockStore by the binding class; it does the same as the adapter's unlock
     * callback.
     */
    @OnClick
    void btnUnlockStoreClick() {
        start(FragmentSelectStorePlan.newInstance());
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The presenter must exist before setupRecyclerView, which reads its benefits list. That
        // list is filled later, in onLazyInitView().
        presenter = new StoreBenefitsPresenter(this);
        // Must follow the presenter's creation, since the adapter takes presenter.getBenefits().
        setupRecyclerView();
    }

    @Override
    public void onLazyInitView(Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        // Appends every benefit item to the presenter's list and ends with a refreshBenefits
        // callback.
        presenter.loadBenefits();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the presenter's subscriptions once the view is destroyed.
        presenter.unsubscribeAll();
    }

    @Override
    public void refreshBenefits() {
        // Refreshes only while isAdded() holds.
        if (isAdded()) {
            adapter.notifyDataSetChanged();
        }
    }
}
