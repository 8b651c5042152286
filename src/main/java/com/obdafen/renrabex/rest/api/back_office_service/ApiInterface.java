/*
 * Retrofit endpoint definition: a GET that returns quick-reply entries, with the caller's type
 * string sent as the query parameter type.
 */
package com.obdafen.renrabex.rest.api.back_office_service;

import com.obdafen.renrabex.models.QuickReply;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.Query;

import rx.Observable;

public interface ApiInterface {

    @GET("/api/v3/user/api/myProfile/quickReply")
    Observable<List<QuickReply>> getBackOfficeQuickReplies(@Query("type") String type);

}
