/*
 * Fetches a card payment page URL for the current plan and hands it to the view. It depends on
 * payment, productBid, productCreatedDate, apiClient and subscriptions from BasePaymentPresenter,
 * so setPayment must have run before loadRedirectUrl.
 */
package com.obdafen.renrabex.ui.payment.card;

import com.obdafen.renrabex.models.PayzoneResponse;
import com.obdafen.renrabex.rest.api.util.callback.ApiCallback;
import com.obdafen.renrabex.ui.common.mvp.ViewContract;
import com.obdafen.renrabex.ui.payment.BasePaymentPresenter;

public class CardPaymentPresenter extends BasePaymentPresenter {
    private PayzoneView view;

    public interface PayzoneView extends ViewContract {
        void onRedirectUrlReady(String redirectUrl);

    }


    CardPaymentPresenter(PayzoneView view) {
        super(view);
        this.view = view;
    }

    void loadRedirectUrl(){
        // The request is kept in subscriptions so that unsubscribeAll can cancel it when the view
        // is torn down.
        subscriptions.add(apiClient.execute(apiClient.getPaymentService()
                .getPayzonePaymentUrl(payment.getPlan().getId(),productBid,productCreatedDate)
                ,this,
                new ApiCallback() {
            @Override
            public void onSuccess(Object pojo) {
                super.onSuccess(pojo);
                PayzoneResponse payzoneResponse = (PayzoneResponse) pojo;
                // A confirmation's customer redirect URL takes priority over the top-level url. If
                // the confirmation is absent and url is null, the view receives null.
                if(payzoneResponse.getPaymentConfirmation()!=null){
                    view.onRedirectUrlReady(payzoneResponse.getPaymentConfirmation().getCustomerRedirectURL());
                }else{
                    view.onRedirectUrlReady(payzoneResponse.getUrl());
                }
            }
        }));
    }
}
