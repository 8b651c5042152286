/*
 * Holds the data and network calls behind the plan selection screen and reports back through
 * StorePlanView. loadPlans fetches store plans, sorts them by period and appends them as
 * SelectPlanItem entries to the list the view's adapter shows; showLoading appends a header item
 * to the same list. selectPlan must run before buildPayment or startPlanTransaction, which both
 * use the stored plan. A purchase is two requests in sequence: applyVas for the plan, then the
 * user's profile, after which the view gets the transaction and the refreshed user.
 */
package com.obdafen.renrabex.ui.become_store.plans;

import com.obdafen.renrabex.model.PurchaseType;
import com.obdafen.renrabex.model.StoreAction;
import com.obdafen.renrabex.models.Payment;
import com.obdafen.renrabex.models.StorePlan;
import com.obdafen.renrabex.models.Transaction;
import com.obdafen.renrabex.models.User;
import com.obdafen.renrabex.rest.api.util.callback.ApiCallback;
import com.obdafen.renrabex.ui.common.mvp.BasePresenter;
import com.obdafen.renrabex.ui.common.mvp.ViewContract;
import com.obdafen.renrabex.ui.common.adapter.base.Item;
import com.obdafen.renrabex.ui.store.plan.adapter.items.HeaderPlanItem;
import com.obdafen.renrabex.ui.store.plan.adapter.items.SelectPlanItem;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class StorePlanPresenter extends BasePresenter {

    //region ATTRIBUTES
    private List<Item> plans = new ArrayList<>();
    private StorePlan selectedPlan;
    private StorePlanView view;
    //endregion

    //region CONSTRUCTOR
    StorePlanPresenter(StorePlanView view) {
        super(view);

        this.view = view;
    }
    //endregion

    //region UTILS
    private void onTransactionDone(final Transaction obj) {

        // Fetches the profile after the purchase, so the view receives an updated user together
        // with the transaction from the first request.
        subscriptions.add(apiClient.execute(apiClient.getUserService().getMyProfile(), this,
                new ApiCallback() {

                    @Override
                    public void onSuccess(Object response) {
                        super.onSuccess(response);

                        view.onPlanPurchased(obj, (User) response);
                    }
                }));
    }

    private void showPlans(List<StorePlan> list) {

        // Sorts the response list in place, longest period first, then appends each plan after the
        // items already present, so a header added by showLoading stays at index 0.
        Collections.sort(list, new PeriodComparator());
        for (int i = 0; i < list.size(); i++) {

            SelectPlanItem item = new SelectPlanItem();
            item.setPlan(list.get(i));
            plans.add(item);
        }
        view.refreshPlans();
    }
    //endregion

    //region PUBLIC METHODS
    List<Item> getPlans() {

        return plans;
    }

    void selectPlan(int pos) {

        // pos is an index into the same list the adapter displays, and the item there is cast to
        // SelectPlanItem.
        selectedPlan = ((SelectPlanItem) plans.get(pos)).getPlan();
    }

    StorePlan getSelectedPlan() {

        return selectedPlan;
    }

    Payment buildPayment() {

        Payment payment = new Payment();
        payment.setEnumPaymentReason(StoreAction.become_shop);
        // Carries the selected plan, which is null if selectPlan has not been called.
        payment.setPlan(selectedPlan);

        return payment;
    }

    void startPlanTransaction() {

        // Uses the selected plan's id, so selectPlan must have run first; the two null arguments
        // are passed as they are.
        subscriptions.add(apiClient.execute(apiClient.getPaymentService().applyVas(
                selectedPlan.getId(), null, null), this,
                new ApiCallback() {

                    @Override
                    public void onSuccess(Object response) {
                        super.onSuccess(response);

                        onTransactionDone((Transaction) response);
                    }
                }));
    }

    void loadPlans() {

        subscriptions.add(apiClient.execute(apiClient.getPaymentService().getPlans(
                PurchaseType.STORE_PLAN), this,
                new ApiCallback() {

                    @Override
                    public void onSuccess(Object response) {
                        super.onSuccess(response);

                        showPlans((List<StorePlan>) response);
                    }
                }));
    }

    void showLoading() {

        HeaderPlanItem item = new HeaderPlanItem();
        plans.add(item);
        view.refreshPlans();
    }
    //endregion

    //region INHERITED METHODS
    @Override
    public void unsubscribeAll() {

        subscriptions.clear();
    }
    //endregion

    //region VIEW
    public interface StorePlanView extends ViewContract {

        void refreshPlans();
        void onPlanPurchased(Transaction transaction, User user);
    }
    //endregion

    //region COMPARATOR
    // Orders plans by period, longest first
    class PeriodComparator implements Comparator<StorePlan> {

        @Override
        public int compare(StorePlan obj1, StorePlan obj2) {

            return comparePeriods(obj1, obj2);
        }

        public int comparePeriods(StorePlan obj1, StorePlan obj2) {

            Integer months1 = obj1.getPeriod().getMonths();
            Integer months2 = obj2.getPeriod().getMonths();
            // Negates the ascending comparison: with 12 and 6 months, compareTo gives 1 and
            // Integer.compare(0, 1) gives -1, so the 12-month plan sorts first.
            int result = Integer.compare(0, months1.compareTo(months2));

            return result;
        }
    }
    //endregion
}
