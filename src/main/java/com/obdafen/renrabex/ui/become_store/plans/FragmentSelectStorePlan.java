/*
 * Lets the user pick a store plan and pay for it: StorePlanPresenter holds the plan list and the
 * selection, and this fragment draws them and handles the result. onViewCreated creates the
 * presenter, builds the list and adds a header item. onActivityCreated then requests the plans,
 * and the result reaches refreshPlans. Tapping a plan records the selection, then either opens
 * payment options or a confirmation dialog, depending on the coin balance. A successful purchase
 * returns through onPlanPurchased, which stores the new user and shows a success dialog.
 */
package com.obdafen.renrabex.ui.become_store.plans;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.renrabex.baseutility.recyclerview_utils.utils.RecyclerViewUtils;
import com.obdafen.renrabex.constants.AppConstants;
import com.obdafen.renrabex.models.Transaction;
import com.obdafen.renrabex.models.User;
import com.obdafen.renrabex.session.SessionManager;
import com.obdafen.renrabex.ui.common.AppNavigator;
import com.obdafen.renrabex.ui.common.mvp.fragment.BaseFragment;
import com.obdafen.renrabex.ui.become_store.dialogs.DialogConfirmPaymentToBeShop;
import com.obdafen.renrabex.ui.become_store.dialogs.DialogShopTrialSuccess;
import com.obdafen.renrabex.ui.main.FragmentMainTabHost;
import com.obdafen.renrabex.ui.payment.FragmentPaymentOptions;
import com.obdafen.renrabex.ui.store.plan.adapter.PlanAdapter;
import com.obdafen.renrabex.ui.store.plan.adapter.PlanListener;
import com.obdafen.renrabex.ui.user.FragmentUserProfile;

import ma.renrabex.R;

public class FragmentSelectStorePlan extends BaseFragment implements StorePlanPresenter.StorePlanView {

    //region ATTRIBUTES
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    private StorePlanPresenter presenter;
    private PlanAdapter planAdapter;
    //endregion

    //region CONSTRUCTOR
    public static FragmentSelectStorePlan newInstance() {

        return new FragmentSelectStorePlan();
    }
    //endregion

    //region VIEW SETUP
    private void setupPlanList() {

        // The adapter is given the presenter's own list, so items the presenter appends later
        // appear once refreshPlans calls notifyDataSetChanged.
        planAdapter = new PlanAdapter(getContext(), presenter.getPlans());
        recyclerView.setLayoutManager(RecyclerViewUtils.createLayoutManager(getContext(), false));
        recyclerView.setAdapter(planAdapter);

        planAdapter.setListener(new PlanListener() {

            @Override
            public void onPlanSelected(int pos) {

                // The selection must be stored before choosePayment, which reads it through
                // getSelectedPlan and buildPayment.
                presenter.selectPlan(pos);
                choosePayment();
            }

            @Override
            public void onActionSelected(String action) {

                // Only the "back" action is handled; any other action string is ignored.
                if (action.equals("back")) {

                    pop();
                }
            }
        });
    }
    //endregion

    //region UTILS
    private void choosePayment() {

        User user = SessionManager.getInstance().getUser();
        // A balance strictly below the plan price goes to payment options: 50 coins against a
        // 100-coin plan opens FragmentPaymentOptions, while 100 against 100 opens the confirmation
        // dialog.
        if (SessionManager.getInstance().getUser().getAmount() < presenter.getSelectedPlan().getCoins()) {

            start(FragmentPaymentOptions.newInstance(presenter.buildPayment()));
        }
        else {

            DialogConfirmPaymentToBeShop dialog = DialogConfirmPaymentToBeShop.newInstance(user.getAmount(), presenter.getSelectedPlan());
            dialog.setListener(new DialogConfirmPaymentToBeShop.OnPaymentActionListener() {

                @Override
                public void onPay() {

                    // Starts the purchase request; its outcome arrives later in onPlanPurchased.
                    presenter.startPlanTransaction();
                }

                @Override
                public void onCoinsMissing() {

                    start(FragmentPaymentOptions.newInstance(presenter.buildPayment()));
                }

                @Override
                public void onBuyPlan() {

                    AppNavigator.getInstance().openMyWallet(_mActivity);
                }
            });
            dialog.show(_mActivity.getFragmentManager(), "confirm_shop_payment");
        }
    }

    private void showTrialSuccess() {

        DialogShopTrialSuccess dialog = DialogShopTrialSuccess.newInstance(false, getString(R.string.f_licitations_votre_boutique_est_actuellement_en_ligne));
        dialog.setListener(new DialogShopTrialSuccess.TrialSuccessListener() {

            @Override
            public void onViewShop() {

                // Opens the current user's profile and pops the back stack down to
                // FragmentMainTabHost.
                startWithPopTo(FragmentUserProfile.newInstance(SessionManager.getInstance().getUser().getId(), null), FragmentMainTabHost.class, false);
            }

            @Override
            public void onContinue() {
            }
        });
        dialog.show(_mActivity.getFragmentManager(), "shop_created__trial_succesful");
    }
    //endregion

    //region ACTIVITY LIFE CYCLE
    @Override
    public void onDestroy() {
        super.onDestroy();

        presenter.unsubscribeAll();
    }
    //endregion

    //region STORE PLAN VIEW
    @Override
    public void onPlanPurchased(Transaction obj, User user1) {

        // The guard skips the update when the response arrives after the fragment has been
        // detached, since getString and showing a dialog need an attached fragment.
        if (isAdded()) {

            // The session user is replaced with the profile fetched after the purchase, then the
            // change is broadcast with this class's name as sender.
            SessionManager.getInstance().setUser(user1);
            broadcast(AppConstants.USER_CHANGED, user1, FragmentSelectStorePlan.class.getName());
            showTrialSuccess();
        }
    }

    @Override
    public void refreshPlans() {

        if (isAdded()) {

            // Redraws the whole list because the presenter may have appended either the header or
            // a batch of plans.
            planAdapter.notifyDataSetChanged();
        }
    }
    //endregion

    //region BASE FRAGMENT
    @Override
    public int getLayoutId() {
        return R.layout.fragment_select_plan;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Plans are requested only here, after onViewCreated has created the presenter and
        // attached the adapter.
        setLoadingView(loadingView);
        presenter.loadPlans();
    }

    @Override
    public void onViewCreated(Bundle savedInstanceState) {
        super.onViewCreated(savedInstanceState);

        presenter = new StorePlanPresenter(this);
        // setupPlanList needs the presenter to exist, and showLoading then appends a header item
        // at position 0, ahead of any plans.
        setupPlanList();
        presenter.showLoading();
    }
    //endregion

}
