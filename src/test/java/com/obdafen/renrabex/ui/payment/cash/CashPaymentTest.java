package com.obdafen.renrabex.ui.payment.cash;

import android.content.Context;

import com.obdafen.renrabex.TestBackend;
import com.obdafen.renrabex.model.PaymentMethod;
import com.obdafen.renrabex.model.PurchaseType;
import com.obdafen.renrabex.model.TransactionStatus;
import com.obdafen.renrabex.models.Coin;
import com.obdafen.renrabex.models.Payment;
import com.obdafen.renrabex.models.Transaction;
import com.obdafen.renrabex.rest.api.ApiManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static com.obdafen.renrabex.TestBackend.await;
import static com.obdafen.renrabex.TestBackend.ok;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

/**
 * Paying coins with a cash code (Wafacash, Cash Plus) against the backend stand-in: each gives a
 * pending transaction whose code the screen shows.
 */
@RunWith(RobolectricTestRunner.class)
public class CashPaymentTest {

    private final List<String> told = new ArrayList<>();
    private final List<Transaction> shown = new ArrayList<>();

    private final CashPaymentPresenter presenter = new CashPaymentPresenter(new CashPaymentPresenter.CashPaymentView() {
        @Override
        public void showWafaCashCode(Transaction transaction) {
            told.add("wafacash " + transaction.getOrder().getCode());
            shown.add(transaction);
        }

        @Override
        public void showCashPlusCode(Transaction transaction) {
            told.add("cash plus " + transaction.getOrder().getCode());
            shown.add(transaction);
        }

        @Override
        public Context getViewContext() {
            return RuntimeEnvironment.getApplication();
        }
    });

    @Test
    public void eachCashProviderGivesAPendingTransactionAndShowsItsCode() {
        TestBackend.signUp("hamza");
        List<Coin> coins = ok(ApiManager.getInstance().getPaymentService().getPlans(PurchaseType.COIN));
        Payment payment = new Payment();
        payment.setPlan(coins.get(0));
        presenter.setPayment(payment);

        presenter.fetchTransaction();
        Transaction wafacash = await(() -> shown.isEmpty() ? null : shown.get(0));
        presenter.createTransaction();
        Transaction cashPlus = await(() -> shown.size() < 2 ? null : shown.get(1));

        assertEquals(Arrays.asList("wafacash " + wafacash.getOrder().getCode(),
                "cash plus " + cashPlus.getOrder().getCode()), told);
        assertEquals(PaymentMethod.WAFACASH, wafacash.getType());
        assertEquals(PaymentMethod.CASHPLUS, cashPlus.getType());
        for (Transaction transaction : shown) {
            assertEquals(TransactionStatus.PENDING, transaction.getStatus());
            assertTrue(transaction.getOrder().getCode().length() > 0);
        }
        // the screen's button opens the detail of the last one
        assertSame(cashPlus, presenter.getTransaction());
    }
}
