/*
 * Retrofit definitions for two category listings, the top categories and the grouped full list,
 * both tagged with a no_token header.
 */
package com.obdafen.renrabex.rest.api.category_service;

import com.obdafen.renrabex.models.Category;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.Headers;

import rx.Observable;

public interface ApiInterface {

    /**
     * Adds the literal header no_token: yes to this request, as on getCategories below.
     */
    @Headers("no_token: yes")
    @GET("/api/v3/product-controller/categories/findTop")
    Observable<List<Category>> topCategories();

    @Headers("no_token: yes")
    @GET("/api/v3/product-controller/categories/findAllGrouped")
    Observable<List<Category>> getCategories();
}
