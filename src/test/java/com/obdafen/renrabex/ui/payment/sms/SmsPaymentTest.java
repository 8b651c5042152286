package com.obdafen.renrabex.ui.payment.sms;

import android.content.Context;

import com.obdafen.renrabex.TestBackend;
import com.obdafen.renrabex.constants.AppConstants;
import com.obdafen.renrabex.model.PaymentMethod;
import com.obdafen.renrabex.model.PurchaseType;
import com.obdafen.renrabex.model.TransactionStatus;
import com.obdafen.renrabex.models.Payment;
import com.obdafen.renrabex.models.Transaction;
import com.obdafen.renrabex.models.TransactionResponse;
import com.obdafen.renrabex.models.Vas;
import com.obdafen.renrabex.rest.api.ApiManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import static com.obdafen.renrabex.TestBackend.await;
import static com.obdafen.renrabex.TestBackend.ok;
import static org.junit.Assert.assertEquals;

/**
 * Paying a one-day boost by SMS: the screen gets the number to text and the code to send, and the
 * payment waits, pending, for the SMS.
 */
@RunWith(RobolectricTestRunner.class)
public class SmsPaymentTest {

    private String[] shown;

    private final SmsPaymentPresenter presenter = new SmsPaymentPresenter(new SmsPaymentPresenter.SmsPaymentView() {
        @Override
        public void showPhoneAndCode(String phone, String code) {
            shown = new String[]{phone, code};
        }

        @Override
        public Context getViewContext() {
            return RuntimeEnvironment.getApplication();
        }
    });

    @Test
    public void smsPaymentShowsTheNumberAndCodeOfAPendingTransaction() {
        TestBackend.signUp("nora");
        Payment payment = new Payment();
        payment.setProduct(TestBackend.postProduct("Lampe de bureau"));
        List<Vas> boosts = ok(ApiManager.getInstance().getPaymentService().getPlans(PurchaseType.VAS));
        for (Vas vas : boosts) {
            if (vas.getKey().equals(AppConstants.BOOST_AD_1)) {
                payment.setPlan(vas);
            }
        }
        presenter.setPayment(payment);

        presenter.requestSmsCode();
        String[] phoneAndCode = await(() -> shown);

        Vas plan = presenter.getVasPlan();
        assertEquals(plan.getSmsCode(), phoneAndCode[0]);
        assertEquals(presenter.getSmsCode2(), phoneAndCode[1]);
        TransactionResponse history = ok(ApiManager.getInstance().getPaymentService().getTransactions(0, 20));
        Transaction transaction = history.getContent().get(0);
        assertEquals(PaymentMethod.SMS, transaction.getType());
        assertEquals(TransactionStatus.PENDING, transaction.getStatus());
        assertEquals(phoneAndCode[1], transaction.getOrder().getCode());
    }
}
