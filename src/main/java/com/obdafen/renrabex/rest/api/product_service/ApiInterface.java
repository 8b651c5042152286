/*
 * Retrofit declarations for the product publishing, viewing, reporting, favorites and statistics
 * endpoints. Each method returns an rx Observable of the decoded response, or of a plain Object
 * where the caller ignores the payload. Request bodies are untyped maps built by ProductService,
 * so their key names are checked only by the server.
 */
package com.obdafen.renrabex.rest.api.product_service;

import com.obdafen.renrabex.models.FavoriteResponse;
import com.obdafen.renrabex.models.Product;
import com.obdafen.renrabex.models.ProductStatistics;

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
    @GET("/api/v3/publish-service/favorites")
    Observable<FavoriteResponse> getProductFavorites(@Query("page") int page, @Query("size") int size);

    @POST("/api/v3/publish-service/products")
    Observable<Product> postProduct(@Body Map<String, Object> body);

    /**
     * Read-only view of a product served by the search-product backend, unlike
     * productProfileForEdit, which reads the same id from publish-service.
     */
    @GET("/api/v3/search-product/api/view/{id}")
    Observable<Product> productProfile(@Path("id") String id);

    @GET("/api/v3/publish-service/products/{id}")
    Observable<Product> productProfileForEdit(@Path("id") String id);

    @POST("/api/v3/publish-service/products/report")
    Observable<Object> reportProduct(@Body Map<String, Object> body);

    @POST("/api/v3/publish-service/products/sell")
    Observable<Object> markSellProduct(@Body Map<String, Object> body);

    @DELETE("/api/v3/publish-service/products/{id}")
    Observable<Object> deleteProduct(@Path("id") String id);

    @POST("/api/v3/publish-service/favorites")
    Observable<Object> addProductFavorite(@Body Map<String, Object> body);

    @DELETE("/api/v3/publish-service/favorites/{id}")
    Observable<Object> removeProductFavorite(@Path("id") String id);

    /**
     * Partial update keyed by id in the path; ProductService picks this over postProduct when the
     * product already has a bid.
     */
    @PATCH("/api/v3/publish-service/products/{id}")
    Observable<Product> updateProduct(@Path("id") String id, @Body Map<String, Object> body);

    @POST("/api/v3/publish-service/products/reactivate")
    Observable<Product> reactivateProduct(@Body Map<String, Object> body);

    @POST("/api/v3/publish-service/products/repost")
    Observable<Product> repostProduct(@Body Map<String, Object> body);

    /**
     * daysBefore sets how many days the statistics cover; ProductService always passes 30.
     */
    @GET("/api/v3/publish-service/statistics/product/{id}")
    Observable<ProductStatistics> getProductStatistics(@Path("id") String id, @Query("daysBefore") int daysBefore);
}
