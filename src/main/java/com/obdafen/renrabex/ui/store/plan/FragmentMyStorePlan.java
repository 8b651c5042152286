/*
 * Shows the store plan screen. The presenter owns the item list, the adapter renders that same
 * list, and the fragment refreshes the adapter when the presenter reports new items.
 * onActivityCreated creates the presenter and adapter, and onLazyInitView asks the presenter to
 * build the items. Button actions from rows either open the wallet or toggle auto-renew through
 * the presenter.
 */
package com.obdafen.renrabex.ui.store.plan;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.renrabex.baseutility.recyclerview_utils.utils.RecyclerViewUtils;
import com.obdafen.renrabex.ui.common.AppNavigator;
import com.obdafen.renrabex.ui.common.adapter.base.Item;
import com.obdafen.renrabex.ui.common.mvp.fragment.BaseFragment;
import com.obdafen.renrabex.ui.store.plan.adapter.PlanAdapter;
import com.obdafen.renrabex.ui.store.plan.adapter.PlanListener;

import java.util.List;

import ma.renrabex.R;

public class FragmentMyStorePlan extends BaseFragment implements StorePlanPresenter.StorePlanView {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;


    @BindView(R.id.bottomView)
    View bottomView;


    private PlanAdapter adapter;
    private StorePlanPresenter presenter;

    /**
     * Factory that returns a new fragment with an empty arguments bundle.
     */
    public static FragmentMyStorePlan refreshPlans() {
        Bundle bundle = new Bundle();
        FragmentMyStorePlan fragmentMyStorePlan = new FragmentMyStorePlan();
        fragmentMyStorePlan.setArguments(bundle);
        return fragmentMyStorePlan;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        presenter = new StorePlanPresenter(this);
        setUpAdapter();
    }

    private void setUpAdapter() {
        // The adapter gets the presenter's own list, so rows appear when buildItems fills that
        // list in place and notifyDataSetChanged follows.
        adapter = new PlanAdapter(getContext(), presenter.getItems());
        recyclerView.setLayoutManager(RecyclerViewUtils.createLayoutManager(getContext(), false));
        recyclerView.setAdapter(adapter);
        adapter.setListener(new PlanListener() {
            @Override
            public void onPlanSelected(int position) {

            }

            @Override
            public void onActionSelected(String action) {
                // Presenter buttons use the action "recharge" or "auto_renew"; any action other
                // than "recharge" toggles auto-renew.
                if (action.equals("recharge")) {
                    AppNavigator.getInstance().openMyWallet(activity);
                } else {

                    presenter.toggleAutoRenew();

                }

            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the presenter's subscriptions together with the view.
        presenter.unsubscribeAll();
    }


    @Override
    public void showItems(List<Item> items, boolean storeAutoRenew) {

        // isAdded skips the refresh when the fragment is no longer attached. The items are already
        // in the shared list, so only a notify is needed.
        if (isAdded())
            adapter.notifyDataSetChanged();
    }

    @Override
    public int getLoadingLayoutId() {
        return R.layout.loading_view;
    }


    @Override
    public int getLayoutId() {
        return R.layout.fragment_manage_plan;
    }

    @Override
    public void onLazyInitView(Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        setLoadingView(loadingView);
        // Fills the shared list, and buildItems then calls showItems to refresh the adapter.
        presenter.buildItems();
    }


    @OnClick(R.id.back)
    void click() {
        goBack();
    }
}
