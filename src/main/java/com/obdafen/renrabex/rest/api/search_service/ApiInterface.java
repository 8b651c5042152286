/*
 * Retrofit declarations for the product listing queries: home feed, the seller's own listings,
 * filtered search and similar products. Filter criteria travel in a QueryMap alongside explicit
 * page and size parameters.
 */
package com.obdafen.renrabex.rest.api.search_service;

import com.obdafen.renrabex.models.HomeFeedResponse;
import com.obdafen.renrabex.models.HomeFeedSearchResult;
import com.obdafen.renrabex.models.Product;
import com.obdafen.renrabex.models.SellingResponse;

import java.util.List;
import java.util.Map;

import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

import rx.Observable;

public interface ApiInterface {

    // Requests marked with "no_token" are sent without the user's token
    @GET("/api/v3/search-product/api/feed")
    @Headers({"no_token: yes"})
    Observable<HomeFeedResponse> searchFeedProducts(@QueryMap Map<String, Object> query, @Query("page") int page, @Query("size") int size);

    /**
     * Unlike the three search-product calls, this request has no no_token header, so it is sent
     * with the user's token.
     */
    @GET("/api/v3/publish-service/products/selling")
    Observable<SellingResponse> sellingProducts(@QueryMap Map<String, Object> query, @Query("page") int page, @Query("size") int size);

    @GET("/api/v3/search-product/api/search")
    @Headers({"no_token: yes"})
    Observable<HomeFeedSearchResult> searchProducts(@QueryMap Map<String, Object> query, @Query("page") int page, @Query("size") int size);

    /**
     * Similar products come back as a bare list rather than inside a response object.
     */
    @GET("/api/v3/search-product/api/similars")
    @Headers({"no_token: yes"})
    Observable<List<Product>> getSimilarProducts(@Query("productId") String productId, @Query("excludeUserId") String excludeUserId, @Query("page") int page, @Query("size") int size);

}
