/*
 * Singleton facade over the payment endpoints: each method assembles the query list or body map an
 * endpoint expects, calls the Retrofit proxy, and returns an untyped Observable that subscribes on
 * the IO scheduler and emits on the Android main thread. getPlans chooses among three same-URL
 * endpoints by purchase type so the response is parsed into the right model. Requests are sent
 * only when the returned Observable is subscribed, once per subscription.
 */
package com.obdafen.renrabex.rest.api.payment_service;

import com.obdafen.renrabex.model.PurchaseType;
import com.obdafen.renrabex.model.TransactionStatus;
import com.obdafen.renrabex.rest.api.util.RetrofitClient;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class PaymentService {

    private static PaymentService instance = new PaymentService();

    private PaymentService() {

    }

    public static PaymentService getInstance() {
        return instance;
    }

    private ApiInterface api = RetrofitClient.getInstance().getRetrofit().create(ApiInterface.class);

    /**
     * The size argument is sent as the limit query parameter.
     */
    public Observable getTransactions(int page, int size) {


        // Fixed filter of five TransactionStatus constants, each sent as its toString() in a
        // repeated statusList parameter; transactions in any status outside this list are not
        // requested.
        List<String> statusList = new ArrayList<>();
        statusList.add(TransactionStatus.REJECTED.toString());
        statusList.add(TransactionStatus.CANCELED.toString());
        statusList.add(TransactionStatus.COMLETED.toString() );
        statusList.add(TransactionStatus.ERROR.toString());
        statusList.add(TransactionStatus.PENDING.toString());


        return api.getTransactions(page, size , statusList).
                subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }


    /**
     * Example: COIN calls getCoinPlans and yields Coin items, STORE_PLAN yields StorePlan items,
     * and every other value falls to getVasTypes and yields Vas items; in each case type is
     * purchaseType.toString(). A null purchaseType makes the switch throw NullPointerException.
     */
    public Observable getPlans(PurchaseType purchaseType) {
        // Raw type so the three differently typed Observables can share one variable.
        Observable request;

        switch (purchaseType) {
            case COIN:
                request = api.getCoinPlans(purchaseType.toString());
                break;
            case STORE_PLAN:
                request = api.getStorePlans(purchaseType.toString());
                break;
            default:
                request = api.getVasTypes(purchaseType.toString());
                break;
        }

        return request
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }




    /**
     * The code travels in the URL path of a GET, not in a body.
     */
    public Observable redeemVoucher(String code) {

        return api.redeemVoucherCode(code)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }


    /**
     * Body example: vasId v1, productId p1, createdDate d becomes {vasId: v1, productId: p1,
     * createdDate: d}; null arguments are stored as null values.
     */
    public Observable applyVas(
            String vasId,
            String productId,
            String createdDate) {


        Map<String, Object> params = new HashMap<>();
        params.put("vasId", vasId);
        params.put("productId", productId);
        params.put("createdDate", createdDate);


        return api.applyVas(params)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }



    /**
     * Takes no arguments; the counts come back as a BadgeCount.
     */
    public Observable getTransactionBadges() {


        return api.getTransactionBadges()
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * The id fills the path segment of the transaction detail URL.
     */
    public  Observable getTransactionDetail(String id) {

        return api.getTransactionDetail(id)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Posts to the binga pre-pay path and yields a Transaction.
     */
    public Observable generateWafaCashCode(
            String vasId,
            String productId,
            String createdDate) {


        Map<String, Object> params = new HashMap<>();
        params.put("vasId", vasId);
        params.put("productId", productId);
        params.put("createdDate ", createdDate);


        return api.WafaCashGenerateCode(params)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }




    /**
     * Posts to the vas smsCode path; the response is parsed as an SmsCodeResponse rather than a
     * Transaction.
     */
    public Observable generateSmsCode(
            String vasId,
            String productId,
            String createdDate) {


        Map<String, Object> params = new HashMap<>();
        params.put("vasId", vasId);
        params.put("productId", productId);
        params.put("createdDate ", createdDate);


        return api.SMSGenerateCode(params)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }


    /**
     * Posts to the payexpress path and yields a Transaction.
     */
    public Observable generateCashPlusCode(
            String vasId,
            String productId,
            String createdDate) {


        Map<String, Object> params = new HashMap<>();
        params.put("vasId", vasId);
        params.put("productId", productId);
        params.put("createdDate ", createdDate);


        return api.cashPlusGenerateCode(params)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }



    /**
     * Posts to the payzone pay path and yields a PayzoneResponse.
     */
    public Observable getPayzonePaymentUrl(
            String vasId,
            String productId,
            String createdDate) {


        Map<String, Object> params = new HashMap<>();
        params.put("vasId", vasId);
        params.put("productId", productId);
        params.put("createdDate ", createdDate);


        return api.getPayzonePaymentUrl(params)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
}
