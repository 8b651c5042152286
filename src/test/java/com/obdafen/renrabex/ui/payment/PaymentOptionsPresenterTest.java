/*
 * Fetches the coin and VAS plans from the payment service for a signed-up user and checks, plan by
 * plan, the payment option keys the presenter offers. optionsFor builds a fresh presenter and view
 * for each plan, sets a Payment holding that plan and its reason, loads the options and reads back
 * one key per item. told records what the view was told during that one load.
 */
package com.obdafen.renrabex.ui.payment;

import android.content.Context;

import com.obdafen.renrabex.TestBackend;
import com.obdafen.renrabex.constants.AppConstants;
import com.obdafen.renrabex.model.PurchaseType;
import com.obdafen.renrabex.model.StoreAction;
import com.obdafen.renrabex.models.Coin;
import com.obdafen.renrabex.models.Payment;
import com.obdafen.renrabex.models.Plan;
import com.obdafen.renrabex.models.Vas;
import com.obdafen.renrabex.rest.api.ApiManager;
import com.obdafen.renrabex.ui.common.adapter.base.Item;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static com.obdafen.renrabex.TestBackend.ok;
import static org.junit.Assert.assertEquals;

/**
 * The payment methods offered for a plan: card and Wafacash always, Cash Plus for coins and the
 * turbo boost, SMS for the one-day boost and the featured ad.
 */
@RunWith(RobolectricTestRunner.class)
public class PaymentOptionsPresenterTest {

    /**
     * Cleared at the start of each optionsFor call, so it only holds the calls from the latest
     * load.
     */
    private final List<String> told = new ArrayList<>();

    private List<String> optionsFor(Plan plan) {
        told.clear();
        PaymentOptionsPresenter presenter = new PaymentOptionsPresenter(new PaymentOptionsPresenter.PaymentOptionsView() {
            @Override
            public void showItems(List<Item> items) {
                told.add(items.size() + " options");
            }

            @Override
            public void refreshPlans() {
                told.add("sms notice");
            }

            @Override
            public Context getViewContext() {
                return RuntimeEnvironment.getApplication();
            }
        });
        Payment payment = new Payment();
        payment.setPlan(plan);
        // A Vas plan is paid as boost_ad and any other plan, such as a Coin, as get_coins.
        payment.setEnumPaymentReason(plan instanceof Vas ? StoreAction.boost_ad : StoreAction.get_coins);
        presenter.setPayment(payment);
        presenter.loadOptions();
        List<String> codes = new ArrayList<>();
        // getOptionKey is read by position for every item, so the list keeps the presenter's
        // order.
        for (int i = 0; i < presenter.getItems().size(); i++) {
            codes.add(presenter.getOptionKey(i));
        }
        return codes;
    }

    @Test
    public void theOptionsFollowThePlan() {
        TestBackend.signUp("omar");
        List<Coin> coins = ok(ApiManager.getInstance().getPaymentService().getPlans(PurchaseType.COIN));
        List<Vas> boosts = ok(ApiManager.getInstance().getPaymentService().getPlans(PurchaseType.VAS));

        // The first coin plan is expected to offer card, wafacash and cash_plus, with showItems
        // given three items and no "sms notice".
        assertEquals(Arrays.asList("card", "wafacash", "cash_plus"), optionsFor(coins.get(0)));
        assertEquals(Arrays.asList("3 options"), told);
        // The plan's key picks the expected list, and keys other than the three named expect only
        // card and wafacash. Only BOOST_AD_1 checks told as well: refreshPlans, labelled "sms
        // notice", comes before showItems with three options.
        for (Vas vas : boosts) {
            List<String> options = optionsFor(vas);
            if (vas.getKey().equals(AppConstants.BOOST_AD_1)) {
                assertEquals(Arrays.asList("card", "wafacash", "sms"), options);
                assertEquals(Arrays.asList("sms notice", "3 options"), told);
            } else if (vas.getKey().equals(AppConstants.FEATURE_AD)) {
                assertEquals(Arrays.asList("card", "wafacash", "sms"), options);
            } else if (vas.getKey().equals(AppConstants.TURBO_BOOST)) {
                assertEquals(Arrays.asList("card", "wafacash", "cash_plus"), options);
            } else {
                assertEquals(Arrays.asList("card", "wafacash"), options);
            }
        }
    }
}
