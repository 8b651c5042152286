/*
 * Requests a cash payment code for the current plan and hands the returned transaction to the
 * view. createTransaction asks the payment service for a Cash Plus code and fetchTransaction asks
 * for a WafaCash code. Each passes the plan id with productBid and productCreatedDate, which come
 * from BasePaymentPresenter along with payment. Each request is added to subscriptions so it can
 * be cancelled with the others. On success the transaction is kept so the view can read it later
 * through getTransaction.
 */
package com.obdafen.renrabex.ui.payment.cash;

import com.obdafen.renrabex.model.WalletProvider;
import com.obdafen.renrabex.models.Transaction;
import com.obdafen.renrabex.rest.api.util.callback.ApiCallback;
import com.obdafen.renrabex.ui.common.mvp.ViewContract;
import com.obdafen.renrabex.ui.payment.BasePaymentPresenter;

public class CashPaymentPresenter extends BasePaymentPresenter {

    private CashPaymentView view;

    /**
     * Set by the fragment from its arguments; neither request method reads it.
     */
    private WalletProvider paymentType;
    private boolean transactionLoaded;
    /**
     * Null until a request succeeds, so getTransaction returns null before then.
     */
    private Transaction transaction;

    CashPaymentPresenter(CashPaymentView view) {
        super(view);

        this.view = view;
    }

    void setPaymentType(WalletProvider paymentType) {
        this.paymentType = paymentType;
    }

    WalletProvider getPaymentType() {
        return paymentType;
    }

    Transaction getTransaction() {
        return transaction;
    }

    void createTransaction() {
        // payment must already be set, because its plan id is read when the request is built.
        subscriptions.add(apiClient.execute(apiClient.getPaymentService().generateCashPlusCode(payment.getPlan().getId(),
                productBid, productCreatedDate), this, new ApiCallback() {
            @Override
            public void onSuccess(Object object) {
                super.onSuccess(object);
                transactionLoaded = true;
                transaction = (Transaction) object;
                view.showCashPlusCode((Transaction) object);
            }
        }));
    }

    void fetchTransaction() {
        subscriptions.add(apiClient.execute(apiClient.getPaymentService().generateWafaCashCode(payment.getPlan().getId(),
                productBid, productCreatedDate), this, new ApiCallback() {
            @Override
            public void onSuccess(Object object) {
                super.onSuccess(object);
                transaction = (Transaction) object;

                // The response is cast to Transaction; a response of another type would throw
                // here.
                view.showWafaCashCode((Transaction) object);
            }
        }));
    }

    public interface CashPaymentView extends ViewContract {
        void showWafaCashCode(Transaction transaction);

        void showCashPlusCode(Transaction transaction);
    }
}
