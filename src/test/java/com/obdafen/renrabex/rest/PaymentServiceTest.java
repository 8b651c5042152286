/*
 * Buys the first VAS plan for a freshly posted product with a cash code and expects the
 * transaction to stay PENDING, both as returned and when read again by id. A voucher code is then
 * redeemed and must be refused: no body, and an error carrying a message.
 */
package com.obdafen.renrabex.rest;

import com.obdafen.renrabex.TestBackend;
import com.obdafen.renrabex.model.PurchaseType;
import com.obdafen.renrabex.model.TransactionStatus;
import com.obdafen.renrabex.models.Product;
import com.obdafen.renrabex.models.Transaction;
import com.obdafen.renrabex.models.Vas;
import com.obdafen.renrabex.rest.api.ApiManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import static com.obdafen.renrabex.TestBackend.call;
import static com.obdafen.renrabex.TestBackend.ok;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

@RunWith(RobolectricTestRunner.class)
public class PaymentServiceTest {
    private final ApiManager api = ApiManager.getInstance();

    @Test
    public void cashPaymentStaysPendingAndVouchersAreRefused() {
        TestBackend.signUp("ilyas");
        Product product = TestBackend.postProduct("Perceuse");
        // boosts.get(0) needs a non-empty plan list, so the backend must offer at least one VAS
        // plan.
        List<Vas> boosts = ok(api.getPaymentService().getPlans(PurchaseType.VAS));
        Transaction pending = ok(api.getPaymentService().generateWafaCashCode(boosts.get(0).getId(), product.getBid(), null));
        assertEquals(TransactionStatus.PENDING, pending.getStatus());
        Transaction later = ok(api.getPaymentService().getTransactionDetail(pending.getId()));
        assertEquals(TransactionStatus.PENDING, later.getStatus());

        // Unlike ok, call keeps an error answer so its body and errors can be inspected.
        TestBackend.Answer voucher = call(api.getPaymentService().redeemVoucher("FREE-COINS"));
        assertNull(voucher.body);
        assertNotNull(voucher.errors.get(0).getMessage());
    }
}
