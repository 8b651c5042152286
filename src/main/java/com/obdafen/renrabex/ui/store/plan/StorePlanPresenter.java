/*
 * Builds the rows for the store plan screen from the session user, and toggles that user's
 * auto-renew setting through the API. buildItems refills one list in place, which the adapter also
 * holds, and then calls showItems. toggleAutoRenew sends the flipped flag, and on success it flips
 * the local copy and rebuilds. buildItems must run before toggleAutoRenew because it is what loads
 * user.
 */
package com.obdafen.renrabex.ui.store.plan;

import com.obdafen.renrabex.models.User;
import com.obdafen.renrabex.rest.api.util.callback.ApiCallback;
import com.obdafen.renrabex.session.SessionManager;
import com.obdafen.renrabex.ui.common.adapter.base.Item;
import com.obdafen.renrabex.ui.common.mvp.BasePresenter;
import com.obdafen.renrabex.ui.common.mvp.ViewContract;
import com.obdafen.renrabex.ui.store.plan.adapter.items.AutoRenewPlanItem;
import com.obdafen.renrabex.ui.store.plan.adapter.items.CurrentPlanItem;
import com.obdafen.renrabex.ui.store.plan.adapter.items.PlanButtonItem;
import com.obdafen.renrabex.ui.store.plan.adapter.items.PlanDescriptionItem;
import com.obdafen.renrabex.ui.store.plan.adapter.items.SectionItem;

import java.util.ArrayList;
import java.util.List;

import ma.renrabex.R;

public class StorePlanPresenter extends BasePresenter {


    private StorePlanView view;

    private List<Item> items = new ArrayList<>();

    /**
     * Loaded by buildItems and null before its first call.
     */
    private User user;

    StorePlanPresenter(StorePlanView storePlanView) {
        super(storePlanView);
        view = storePlanView;
    }

    List<Item> getItems() {
        return items;
    }

    void buildItems() {

        // Cleared rather than replaced, so the adapter's reference to this list stays valid.
        items.clear();
        user = SessionManager.getInstance().getUser();

        SectionItem sectionItem = new SectionItem();
        sectionItem.setTitle(view.getViewContext().getString(R.string.your_current_store_plan_is));
        items.add(sectionItem);

        CurrentPlanItem currentPlanItem = new CurrentPlanItem();
        currentPlanItem.setPlan(user.getStoreInfo());
        items.add(currentPlanItem);

        PlanDescriptionItem planDescriptionItem = new PlanDescriptionItem();
        planDescriptionItem.setPlan(user.getStoreInfo());

        planDescriptionItem.setCurrentCoins(user.getAmount());
        items.add(planDescriptionItem);

        // Rows are the section, the current plan and the description, then at most one button and
        // the auto-renew row. Example: auto-renew on, 40 coins and a plan at 100 give five rows
        // with a recharge button; 150 coins give four rows with no button; auto-renew off gives
        // four rows ending in the auto_renew button.
        if (user.getStoreInfo().isStoreAutoRenew()) {
            // Auto-renew is on but the balance is below the plan price: offer a recharge
            if (planDescriptionItem.getCurrentCoins() < planDescriptionItem.getPlan().getCoins()) {
                PlanButtonItem buttonItem = new PlanButtonItem();
                buttonItem.setAction("recharge");
                buttonItem.setTitle(view.getViewContext().getString(R.string.buy));
                buttonItem.setIcon(R.drawable.plus_recharge);
                items.add(buttonItem);
            }

        } else {
            PlanButtonItem planButtonItem = new PlanButtonItem();
            // The fragment toggles auto-renew for any action other than "recharge", so this value
            // only needs to differ from that one.
            planButtonItem.setAction("auto_renew");
            planButtonItem.setTitle(view.getViewContext().getString(R.string.turn_on_auto_renew));
            planButtonItem.setIcon(0);
            items.add(planButtonItem);
        }
        if (user.getStoreInfo().isStoreAutoRenew()) {
            AutoRenewPlanItem item = new AutoRenewPlanItem();
            items.add(item);
        }
        view.showItems(items, user.getStoreInfo().isStoreAutoRenew());

    }


    void toggleAutoRenew() {

        // The request carries the opposite of the current flag, and the local flag changes only in
        // onSuccess.
        subscriptions.add(apiClient.execute(apiClient.getStoreService().setAutoRenew(!user.getStoreInfo().isStoreAutoRenew()), this, new ApiCallback() {
            @Override
            public void onSuccess(Object o) {
                super.onSuccess(o);
                // Rebuilding afterwards swaps the button and auto-renew rows to match the new
                // state and notifies the view.
                user.getStoreInfo().setStoreAutoRenew(!user.getStoreInfo().isStoreAutoRenew());
                buildItems();
            }
        }));

    }


    public interface StorePlanView extends ViewContract {


        /**
         * The list passed is the same one getItems returns.
         */
        void showItems(List<Item> items, boolean storeAutoRenew);
    }
}
