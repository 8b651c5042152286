/*
 * Retrofit declarations of the store endpoints: reading, replacing, adding, patching and deleting
 * quick replies, patching the store itself and starting a store trial. StoreService turns this
 * interface into a working client through RetrofitClient's shared Retrofit, and each call runs
 * only when its Observable is subscribed. Map bodies are written as JSON by Gson.
 */
package com.obdafen.renrabex.rest.api.store_service;

import com.obdafen.renrabex.models.QuickReply;
import com.obdafen.renrabex.models.User;

import java.util.List;
import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.PATCH;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

import rx.Observable;

public interface ApiInterface {
    @GET("/api/v3/user/api/store/quickReply")
    Observable<List<QuickReply>> getStoreQuickReplies(@Query("userId") String id);

    /**
     * Takes the whole set of quick replies in one body and answers with a list of them.
     */
    @POST("/api/v3/user/api/store/quickReply/replace")
    Observable<List<QuickReply>> replaceStoreQuickReply(@Body Map<String, Object> params);

    @POST("/api/v3/user/api/store/quickReply")
    Observable<QuickReply> addStoreQuickReply(@Body Map<String, Object> params);

    @PATCH("/api/v3/user/api/store/quickReply/{id}")
    Observable<QuickReply> updateStoreQuickReply(@Path("id") String quickReplyId, @Body Map<String, Object> params);

    @DELETE("/api/v3/user/api/store/quickReply/{id}")
    Observable<QuickReply> deleteStoreQuickReply( @Path("id") String id);

    @PATCH("/api/v3/user/api/store")
    Observable<User> updateStore(@Body Map<String, Object> params );

    @POST("/api/v3/user/api/store/trial")
    Observable<User> trialStore(@Body Map<String, Object> params);

}
