/*
 * Builds the list of cash payment options for one payment and maps a chosen row back to its option
 * code. setPayment must run before loadItems, because loadItems reads the payment's plan to decide
 * whether Cash Plus is offered. loadItems then appends the options to the items list and asks the
 * view to refresh.
 */
package com.obdafen.renrabex.ui.payment.cash;

import com.obdafen.renrabex.constants.AppConstants;
import com.obdafen.renrabex.models.Payment;
import com.obdafen.renrabex.models.Vas;
import com.obdafen.renrabex.ui.common.adapter.base.Item;
import com.obdafen.renrabex.ui.common.mvp.BasePresenter;
import com.obdafen.renrabex.ui.common.mvp.ViewContract;
import com.obdafen.renrabex.ui.payment.adapter.option.PaymentOptionItem;

import java.util.ArrayList;
import java.util.List;

import ma.renrabex.R;

public class CashPaymentOptionsPresenter extends BasePresenter {

    private Payment payment;

    /**
     * getItems returns this list itself, so options that loadItems appends show up in whatever was
     * given the list earlier.
     */
    private List<Item> items = new ArrayList<>();

    private CashPaymentOptionsView view;

    CashPaymentOptionsPresenter(CashPaymentOptionsView view) {
        super(view);

        this.view = view;
    }

    Payment getPayment() {
        return payment;
    }

    /**
     * The item at the position is cast to PaymentOptionItem; every item loadItems adds is one, and
     * the position must be inside the list.
     */
    String getPaymentKey(int position) {
        return ((PaymentOptionItem) items.get(position)).getCode();
    }

    void setPayment(Payment payment) {
        this.payment = payment;
    }

    List<Item> getItems() {
        return items;
    }

    /**
     * Appends rather than replaces, so a second call adds the options again. A non-VAS plan gives
     * two rows: cash_plus at 0 and wafacash at 1. Any other VAS plan gives only wafacash at 0.
     */
    void loadItems() {


        PaymentOptionItem itemGoogleWallet = new PaymentOptionItem();
        itemGoogleWallet.setIconRes(R.drawable.cash_plus_icon);
        itemGoogleWallet.setTitle("");
        itemGoogleWallet.setCode("cash_plus");


        // Cash Plus is offered for non-VAS plans and for the turbo boost VAS only
        if (!(payment.getPlan() instanceof Vas) || ((Vas) payment.getPlan()).getKey().equals(AppConstants.TURBO_BOOST))
            items.add(itemGoogleWallet);

        PaymentOptionItem itemWafaCash = new PaymentOptionItem();
        itemWafaCash.setIconRes(R.drawable.wafacash_logo);
        itemWafaCash.setTitle("");
        itemWafaCash.setCode("wafacash");
        items.add(itemWafaCash);

        // The view is told only after all options are in the list.
        view.refreshPlans();
    }

    public interface CashPaymentOptionsView extends ViewContract {
        void refreshPlans();
    }
}
