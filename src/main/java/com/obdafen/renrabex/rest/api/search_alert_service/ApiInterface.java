/*
 * Retrofit declarations for saved search alerts: creating one from a map body, fetching one by id
 * or the whole list, and deleting by id, each as an rx Observable.
 */
package com.obdafen.renrabex.rest.api.search_alert_service;

import com.obdafen.renrabex.models.SearchAlert;

import java.util.List;
import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;

import rx.Observable;

public interface ApiInterface {

    @DELETE("/api/v3/search-product/searchAlert/{id}")
    Observable<Object> removeSearchAlert(@Path("id") String id);

    @POST("/api/v3/search-product/searchAlert")
    Observable<SearchAlert> addSearchAlert(@Body Map<String, Object> body);

    @GET("/api/v3/search-product/searchAlert/{id}")
    Observable<SearchAlert> getSearchAlert(@Path("id") String id);

    @GET("/api/v3/search-product/searchAlert")
    Observable<List<SearchAlert>> userSearchAlerts();

}
