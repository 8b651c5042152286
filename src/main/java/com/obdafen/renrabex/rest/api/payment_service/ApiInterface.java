/*
 * Retrofit definitions for payments: paged transaction history, plan catalogues, voucher
 * redemption, applying a value-added service, transaction badges and detail, and four endpoints
 * that start a payment with a given provider. Bodies are plain maps serialized by the configured
 * converter, and every path is resolved from the host root.
 */
package com.obdafen.renrabex.rest.api.payment_service;

import com.obdafen.renrabex.models.BadgeCount;
import com.obdafen.renrabex.models.Coin;
import com.obdafen.renrabex.models.PayzoneResponse;
import com.obdafen.renrabex.models.RedeemResponse;
import com.obdafen.renrabex.models.SmsCodeResponse;
import com.obdafen.renrabex.models.StorePlan;
import com.obdafen.renrabex.models.Transaction;
import com.obdafen.renrabex.models.TransactionResponse;
import com.obdafen.renrabex.models.Vas;

import java.util.List;
import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

import rx.Observable;

public interface ApiInterface {

    /**
     * A List query value expands into one statusList parameter per element, e.g.
     * statusList=A&statusList=B.
     */
    @GET("/api/v3/payment/transactions")
    Observable<TransactionResponse> getTransactions(@Query("page") int page,
                                              @Query("limit") int limit,
                                              @Query("statusList") List<String> statuses);

    /**
     * These three methods share one URL and query parameter and differ only in the model the JSON
     * array is parsed into, so the caller must pick the one matching the type it sends.
     */
    @GET("/api/v3/payment/api/vas/allVas")
    Observable<List<Vas>> getVasTypes(@Query("type") String type);
    @GET("/api/v3/payment/api/vas/allVas")
    Observable<List<Coin>> getCoinPlans(@Query("type") String type);
    @GET("/api/v3/payment/api/vas/allVas")
    Observable<List<StorePlan>> getStorePlans(@Query("type") String type);

    /**
     * The voucher code fills the path segment and is URL-encoded by Retrofit.
     */
    @GET("/api/v3/payment/vouchers/apply/{code}")
    Observable<RedeemResponse> redeemVoucherCode(@Path("code") String code);

    @POST("/api/v3/payment/api/vas")
    Observable<Transaction> applyVas(@Body Map<String, Object> params);

    @GET("/api/v3/payment/transactions/badges")
    Observable<BadgeCount> getTransactionBadges();

    @GET("/api/v3/payment/transactions/{id}")
    Observable<Transaction> getTransactionDetail(@Path("id") String id);

    /**
     * The four provider endpoints from here on take the same vasId, productId and createdDate map
     * from PaymentService but each returns its own response model.
     */
    @POST("/api/v3/payment/binga/pre-pay")
    Observable<Transaction> WafaCashGenerateCode(@Body Map<String, Object> params);

    @POST("/api/v3/payment/api/vas/smsCode")
    Observable<SmsCodeResponse> SMSGenerateCode(@Body Map<String, Object> params);

    @POST("/api/v3/payment/payexpress/resarequest")
    Observable<Transaction> cashPlusGenerateCode(@Body Map<String, Object> params);

    @POST("/api/v3/payment/payzone/pay")
    Observable<PayzoneResponse> getPayzonePaymentUrl(@Body Map<String, Object> params);


}
