/*
 * Holds the payment a payment screen works on and derives that screen's title from it. setPayment
 * must run before getTitle. getTitle reads the payment's reason and, for ad boosts, the plan key,
 * then resolves the matching string through the view's context.
 */
package com.obdafen.renrabex.ui.payment;

import android.content.Context;

import com.obdafen.renrabex.constants.AppConstants;
import com.obdafen.renrabex.model.StoreAction;
import com.obdafen.renrabex.models.Payment;
import com.obdafen.renrabex.models.Vas;
import com.obdafen.renrabex.ui.common.mvp.BasePresenter;
import com.obdafen.renrabex.ui.common.mvp.ViewContract;

import ma.renrabex.R;

public class BasePaymentPresenter extends BasePresenter {

    /**
     * This is the same view passed to the base class; getTitle uses it to look up strings.
     */
    private ViewContract view;
    protected Payment payment;
    protected String productBid;
    protected String productCreatedDate;

    public BasePaymentPresenter(ViewContract view) {
        super(view);
        this.view = view;

    }

    public Payment getPayment() {
        return payment;
    }

    /**
     * Every call marks the payment as in progress; FragmentPaymentOptions clears the flag once a
     * card payment reports success. Product bid and creation date are copied only when a product
     * is attached; otherwise they keep their earlier values.
     */
    public void setPayment(Payment payment) {
        this.payment = payment;
        payment.setInProgress(true);
        if (payment.getProduct() != null) {
            productBid = payment.getProduct().getBid();
            productCreatedDate = payment.getProduct().getCreatedDate();
        }

    }

    public String getTitle() {
        Context context;
        int titleRes;
        if (getPayment().getEnumPaymentReason() == StoreAction.boost_ad) {
            // A boost reason is assumed to carry a Vas plan. Keys are matched in order, and any
            // key not matched falls through to the turbo pack title.
            Vas vas = (Vas) getPayment().getPlan();
            if (vas.getKey().equals(AppConstants.BOOST_AD_1)) {
                context = view.getViewContext();
                titleRes = R.string.renew_1_day;
            } else if (vas.getKey().equals(AppConstants.BOOST_AD_2)) {
                context = view.getViewContext();
                titleRes = R.string.renew_7_days;
            } else if (vas.getKey().equals(AppConstants.FEATURE_AD)) {
                context = view.getViewContext();
                titleRes = R.string.top_up_;
            } else {
                context = view.getViewContext();
                titleRes = R.string.pack_turbo;
            }


        } else if (getPayment().getEnumPaymentReason() == StoreAction.become_shop) {
            context = view.getViewContext();
            titleRes = R.string.open_store_;
        } else {
            //recharge my account
            context = view.getViewContext();
            titleRes = R.string.top_up_account;
        }
        return context.getString(titleRes);

    }
}
