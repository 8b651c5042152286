package com.obdafen.renrabex.ui.boost_ad;

import com.obdafen.renrabex.constants.AppConstants;
import com.obdafen.renrabex.model.PurchaseType;
import com.obdafen.renrabex.model.StoreAction;
import com.obdafen.renrabex.models.Payment;
import com.obdafen.renrabex.models.Product;
import com.obdafen.renrabex.models.Vas;
import com.obdafen.renrabex.rest.api.util.callback.ApiCallback;
import com.obdafen.renrabex.ui.boost_ad.adapter.item.BoostAdItem;
import com.obdafen.renrabex.ui.boost_ad.adapter.item.FeatureAdItem;
import com.obdafen.renrabex.ui.common.adapter.base.Item;
import com.obdafen.renrabex.ui.common.mvp.BasePresenter;
import com.obdafen.renrabex.ui.common.mvp.ViewContract;
import com.obdafen.renrabex.utils.DebugLog;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import rx.subscriptions.CompositeSubscription;

public class BoostAdPresenter extends BasePresenter {

    private BoostAdView view;
    private Product product;
    /**
     * This is the same list the fragment's adapter is built on through getItems. buildItems
     * appends to it and then tells the view.
     */
    private List<Item> items = new ArrayList<>();
    private List<Vas> plans = new ArrayList<>();
    private Vas selectedPlan;
    private Vas defaultPlan;
    private String bid;
    /**
     * Holds this presenter's own requests; unsubscribeAll clears it after the base class's own
     * cleanup.
     */
    private CompositeSubscription subscriptions2 = new CompositeSubscription();

    public interface BoostAdView extends ViewContract {

        void onPaymentReady(Payment payment, Product product);

        void showItems(List<Item> items);

        void refreshPlans();
    }


    BoostAdPresenter(BoostAdView view) {
        super(view);
        this.view = view;
    }


    private void loadVasPlans() {

        subscriptions2.add(apiClient.execute(apiClient.getPaymentService().getPlans(PurchaseType.VAS),
                this, new ApiCallback() {
                    @Override
                    public void onSuccess(Object object) {
                        super.onSuccess(object);
                        plans = (List<Vas>) object;
                        buildItems();
                        // The default plan exists only after the plans arrive, so refreshPlans,
                        // which reads it, is called after this line.
                        defaultPlan = findPlanByKey(AppConstants.TURBO_BOOST);
                        view.refreshPlans();

                    }
                }));
    }

    /**
     * Appends two items in order: first the boost item with its short plan, long plan and product,
     * then the feature item. It does not replace existing items.
     */
    private void buildItems() {
        BoostAdItem boostAdItem = new BoostAdItem();
        boostAdItem.setShortVas(findPlanByKey(AppConstants.BOOST_AD_1));
        boostAdItem.setLongVas(findPlanByKey(AppConstants.BOOST_AD_2));
        boostAdItem.setProduct(product);

        items.add(boostAdItem);

        FeatureAdItem featureAdItem = new FeatureAdItem();
        featureAdItem.setVas(findPlanByKey(AppConstants.FEATURE_AD));
        items.add(featureAdItem);
        view.showItems(items);
    }

    /**
     * Returns the first plan whose key equals the given key, or a new blank Vas when none matches,
     * so the result is never null. For example, with plans keyed [A, B], key B gives the second
     * plan and key C gives a blank Vas.
     */
    private Vas findPlanByKey(String key) {
        Vas plan = new Vas();
        for (int i = 0; i < plans.size(); i++) {
            if (plans.get(i).getKey().equals(key)) {
                plan = plans.get(i);
                break;
            }
        }
        return plan;
    }

    List<Item> getItems() {
        return items;
    }

    void setSelectedPlan(Vas plan) {
        this.selectedPlan = plan;
    }

    void setBid(String bid) {
        this.bid = bid;
    }

    /**
     * Before the plans load, defaultPlan is null, so this clears the selection and
     * checkBalanceAndPay then does nothing.
     */
    void selectDefaultPlan() {
        this.selectedPlan = defaultPlan;

    }

    void loadProduct() {
        subscriptions2.add(apiClient.execute(apiClient.getProductService().getProductProfile(bid), this, new ApiCallback() {
            @Override
            public void onSuccess(Object object) {
                super.onSuccess(object);
                product = (Product) object;
                loadVasPlans();

            }
        }));
    }

    Payment buildPayment() {
        Payment payment = new Payment();
        payment.setEnumPaymentReason(StoreAction.boost_ad);
        payment.setProduct(product);
        payment.setPlan(selectedPlan);
        payment.setInProgress(false);
        return payment;
    }

    /**
     * Logs the selected plan as JSON, then sends the apply request with the plan id and the
     * product's bid and created date. selectedPlan and product must both be set, because both are
     * dereferenced here.
     */
    void getViewContext() {
        DebugLog.log("selected vad ", new Gson().toJson(selectedPlan));

        subscriptions2.add(apiClient.execute(apiClient.getPaymentService().applyVas(selectedPlan.getId(), product.getBid(), product.getCreatedDate()), this, new ApiCallback() {
            @Override
            public void onSuccess(Object object) {
                super.onSuccess(object);

                view.onPaymentReady(buildPayment(), product);


            }
        }));
    }

    Vas getDefaultPlan() {
        return defaultPlan;
    }

    Vas getSelectedPlan() {
        return selectedPlan;
    }

    @Override
    public void unsubscribeAll() {
        super.unsubscribeAll();
        subscriptions2.clear();
    }

}
