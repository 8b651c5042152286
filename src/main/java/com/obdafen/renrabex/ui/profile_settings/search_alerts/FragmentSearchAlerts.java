/*
 * Shows the user's search alerts and an email-notification toggle in a list, acting as the view
 * for SearchAlertsPresenter. onActivityCreated creates the presenter and hands its item list to a
 * SearchAlertsAdapter, so both read the same list, and onLazyInitView then asks the presenter to
 * load alerts. The presenter calls refreshItems after rebuilding the list and initLoadingView
 * after a deletion, and the fragment turns these into adapter notifications. Pending presenter
 * requests are unsubscribed when the view is destroyed.
 */
package com.obdafen.renrabex.ui.profile_settings.search_alerts;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.renrabex.baseutility.recyclerview_utils.utils.RecyclerViewUtils;
import com.obdafen.renrabex.ui.common.mvp.fragment.BaseFragment;
import com.obdafen.renrabex.ui.profile_settings.search_alerts.adapter.DefaultSearchAlertListener;
import com.obdafen.renrabex.ui.profile_settings.search_alerts.adapter.SearchAlertsAdapter;

import ma.renrabex.R;

public class FragmentSearchAlerts extends BaseFragment implements SearchAlertsPresenter.SearchAlertsView {

    /**
     * Creates a new fragment with an empty argument bundle and sets nothing else.
     */
    public static FragmentSearchAlerts refreshPlans() {
        Bundle args = new Bundle();
        FragmentSearchAlerts fragment = new FragmentSearchAlerts();
        fragment.setArguments(args);
        return fragment;
    }

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    private SearchAlertsPresenter presenter;
    private SearchAlertsAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_search_alerts;
    }

    @Override
    public void refreshItems() {
        // Server replies can arrive at any time, so notifications are skipped while the fragment
        // is not attached.
        if (isAdded()) adapter.notifyDataSetChanged();
    }

    @OnClick
    void backClick() {
        pop();
    }

    @Override
    public void onLazyInitView(Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        // Relies on the presenter already existing, which onActivityCreated sets up.
        presenter.loadAlerts();
    }

    @Override
    public void onEmailSaved() {

    }

    @Override
    public void initLoadingView(final int position) {
        if (isAdded()) adapter.notifyItemRemoved(position);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        presenter = new SearchAlertsPresenter(this);
        setupRecyclerView();
    }

    private void setupRecyclerView() {
        adapter = new SearchAlertsAdapter(getContext(), presenter.getItems());
        recyclerView.setItemAnimator(RecyclerViewUtils.createItemAnimator(false));
        recyclerView.setLayoutManager(RecyclerViewUtils.createLayoutManager(getContext(), false));
        recyclerView.setAdapter(adapter);
        adapter.setListener(new DefaultSearchAlertListener() {
            @Override
            public void onToggleChanged(String type) {
                super.onToggleChanged(type);
                // The base onToggleChanged is empty; saving reads the toggle item's current enabled
                // state.
                presenter.saveEmailSetting();
            }

            @Override
            public void onValueChanged(String value, final int position) {
                super.onValueChanged(value, position);
                presenter.deleteAlert(position);
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (presenter != null) presenter.unsubscribeAll();
    }
}
