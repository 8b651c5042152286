/*
 * Builds the list of payment options for the current payment and answers which option sits at a
 * given position. loadOptions picks options from the payment's plan, fills the list the adapter
 * also displays, then tells the view to show them.
 */
package com.obdafen.renrabex.ui.payment;

import com.obdafen.renrabex.constants.AppConstants;
import com.obdafen.renrabex.models.Vas;
import com.obdafen.renrabex.ui.common.adapter.base.Item;
import com.obdafen.renrabex.ui.common.mvp.ViewContract;
import com.obdafen.renrabex.ui.payment.adapter.option.PaymentOptionItem;

import java.util.ArrayList;
import java.util.List;

import ma.renrabex.R;

public class PaymentOptionsPresenter extends BasePaymentPresenter {

    private PaymentOptionsView view;
    /**
     * This is the same list instance the adapter receives, so changes here appear in the adapter's
     * data.
     */
    private List<Item> items = new ArrayList<>();

    PaymentOptionsPresenter(PaymentOptionsView view) {
        super(view);
        this.view = view;
    }

    /**
     * Every item that loadOptions adds is a PaymentOptionItem, so the cast holds for any position
     * within the list.
     */
    String getOptionKey(int position) {
        PaymentOptionItem paymentOptionItem = (PaymentOptionItem) items.get(position);
        return paymentOptionItem.getCode();
    }

    List<Item> getItems() {
        return items;
    }

    /**
     * Appends without clearing, and needs the payment to be set first. Example: a Vas plan keyed
     * BOOST_AD_1 yields card, wafacash and sms, and also reveals the SMS note. A plan that is not
     * a Vas, including null, yields card, wafacash and cash_plus.
     */
    void loadOptions() {

        //1-paiement carte bancaire
        PaymentOptionItem card = new PaymentOptionItem();
        card.setIconRes(R.drawable.card_icon);
        card.setTitle(view.getViewContext().getString(R.string.card_payment));
        card.setCode("card");

        items.add(card);

        //2-wafacash
        PaymentOptionItem wafacashOption = new PaymentOptionItem();
        wafacashOption.setIconRes(R.drawable.wafacash_logo);
        wafacashOption.setTitle("");
        wafacashOption.setCode("wafacash");
        items.add(wafacashOption);

        //3-cash_plus
        PaymentOptionItem cashPlusOption = new PaymentOptionItem();
        cashPlusOption.setIconRes(R.drawable.cash_plus_icon);
        cashPlusOption.setTitle("");
        cashPlusOption.setCode("cash_plus");
        // cash_plus is offered for every plan that is not a Vas, but among Vas plans only for
        // TURBO_BOOST.
        if (payment.getPlan() instanceof Vas) {
            if (((Vas) payment.getPlan()).getKey().equals(AppConstants.TURBO_BOOST)) {
                items.add(cashPlusOption);
            }
        } else
            items.add(cashPlusOption);


        //4-sms payment
        if (payment.getPlan() instanceof Vas) {
            PaymentOptionItem smsOption = new PaymentOptionItem();
            Vas vas = (Vas)payment.getPlan();
            if (vas.getKey().equals(AppConstants.FEATURE_AD) || vas.getKey().equals(AppConstants.BOOST_AD_1)) {
                smsOption.setIconRes(R.drawable.sms_icon);
                smsOption.setTitle(view.getViewContext().getString(R.string.payment_by_sms));
                smsOption.setCode("sms");
                items.add(smsOption);
            }
            if ((vas.getKey().equals(AppConstants.BOOST_AD_1))) {
                view.refreshPlans();
            }


        }


        view.showItems(items);
    }


    public interface PaymentOptionsView extends ViewContract {
        void showItems(List<Item> items);

        void refreshPlans();
    }
}
