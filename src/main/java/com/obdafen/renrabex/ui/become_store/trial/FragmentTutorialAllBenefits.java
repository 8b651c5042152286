/*
 * Lists every store benefit in a RecyclerView and offers a button into store creation. The
 * presenter owns the item list. This fragment builds a StoreBenefitAdapter on it, has the
 * presenter fill it, and redraws when the presenter calls refreshItems. The navigation bar's left
 * button, shown with a cancel icon, closes this screen.
 */
package com.obdafen.renrabex.ui.become_store.trial;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.renrabex.baseutility.recyclerview_utils.utils.RecyclerViewUtils;
import com.obdafen.renrabex.ui.become_store.FragmentCreateStoreTabHost;
import com.obdafen.renrabex.ui.become_store.trial.adapter.StoreBenefitAdapter;
import com.obdafen.renrabex.ui.common.mvp.fragment.BaseFragment;
import com.obdafen.renrabex.ui.common.views.navigation_bar.DefaultNavigationBar;

import ma.renrabex.R;

public class FragmentTutorialAllBenefits extends BaseFragment implements BenefitsPresenter.BenefitsView {

    @BindView(R.id.navigation)
    DefaultNavigationBar navigation;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    private StoreBenefitAdapter adapter;
    private BenefitsPresenter presenter;

    public static FragmentTutorialAllBenefits newInstance() {
        Bundle args = new Bundle();

        FragmentTutorialAllBenefits fragment = new FragmentTutorialAllBenefits();
        fragment.setArguments(args);
        return fragment;
    }

    private void setupNavigation() {
        navigation.setTitle(getString(R.string.more_options));
        navigation.setLeftBtnWithIcon(this::onBackClick, R.drawable.cancel_add_product);
    }

    private void setupRecyclerView() {
        // The adapter receives the presenter's list while it is still empty.
        adapter = new StoreBenefitAdapter(presenter.getItems());
        recyclerView.setLayoutManager(RecyclerViewUtils.createLayoutManager(_mActivity, false));
        recyclerView.setAdapter(adapter);
    }

    private void onBackClick(View view) {
        pop();
    }

    @Override
    public void refreshItems() {
        // Skipped when the fragment is no longer attached.
        if (isAdded()) {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_tutorial_trial_store_benefits;
    }

    @OnClick
    void becomeStopClick() {
        start(FragmentCreateStoreTabHost.newInstance());
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // The order matters: the adapter must exist before loadItems, whose refreshItems call
        // notifies it.
        presenter = new BenefitsPresenter(this);

        setupRecyclerView();
        presenter.loadItems();
        setupNavigation();
    }
}
