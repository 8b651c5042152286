/*
 * Wraps the product endpoints for the UI. Each method turns its arguments into a path id or a
 * small map, calls the shared ApiInterface proxy and returns the untyped Observable.
 * publishProduct serves both creation and editing, choosing POST or PATCH from the product's bid.
 * Results are delivered on the Android main thread.
 */
package com.obdafen.renrabex.rest.api.product_service;

import com.obdafen.renrabex.models.Product;
import com.obdafen.renrabex.rest.api.util.RetrofitClient;
import com.obdafen.renrabex.utils.DebugLog;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.Observable;
import rx.schedulers.Schedulers;

/**
 * Process-wide singleton created eagerly when the class loads, so RetrofitClient must be usable by
 * then. Every method applies the same subscribeOn/observeOn chain with Schedulers.io() to the API call, and callers
 * only subscribe.
 */
public class ProductService {
    /**
     * Retrofit proxy built once in the constructor and shared by every method; it is never
     * reassigned.
     */
    private ApiInterface api;
    private static ProductService instance = new ProductService();

    public static ProductService getInstance() {
        return instance;
    }

    private ProductService() {
        api = RetrofitClient.getInstance().getRetrofit().create(ApiInterface.class);
    }

    public Observable getFavorites(int page, int size) {
        return api.getProductFavorites(page, size).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Copies the product's fields into a JSON body. Category must be non-null, because its id is
     * read and nested as a map holding only "id"; a null category throws before any request is
     * built.
     */
    public Observable publishProduct(Product product) {
        Map<String, Object> body = new HashMap<>();
        body.put("title", product.getTitle());
        body.put("price", product.getPrice());
        Map<String, Object> category = new HashMap<>();
        category.put("id", product.getCategory().getId());
        body.put("category", category);
        body.put("imageURLs", product.getImageURLs());
        body.put("brand", product.getBrand());
        body.put("model", product.getModel());
        body.put("size", product.getSize());
        body.put("condition", product.getCondition());
        body.put("year", product.getYear());
        // Location, currency and placeCurrencyBefore are left out of the map when null, whereas
        // the other fields are put even when their getters return null.
        if (product.getLocation() != null) body.put("location", product.getLocation());
        if (product.getCurrency() != null) body.put("currency", product.getCurrency());
        if (product.isPlaceCurrencyBefore() != null)body.put("placeCurrencyBefore", product.isPlaceCurrencyBefore());
        body.put("discounts", product.getDiscounts());
        body.put("freeShipping", product.isFreeShipping());
        body.put("stocks", product.getStocks());
        body.put("description", product.getDescription());

        // Serializes the body a second time only for the debug log; the request body is encoded
        // separately when the call is made.
        DebugLog.log("product", new Gson().toJson(body));
        // A product that already has an id is updated, otherwise it is created
        return (product.getBid() != null ? api.updateProduct(product.getBid(), body) : api.postProduct(body))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    public Observable getProductProfile(String productId) {
        return api.productProfile(productId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * The report body carries the product id, the reason and free-text info, each put even when
     * null.
     */
    public Observable reportProduct(String productId, String reason, String info) {
        Map<String, Object> body = new HashMap<>();
        body.put("productId", productId);
        body.put("reason", reason);
        body.put("info", info);
        return api.reportProduct(body).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * The who argument is sent under the key "reason", and onChat becomes isChat; the id key here
     * is objectId rather than productId.
     */
    public Observable markAsSold(String objectId, String who, boolean onChat) {
        Map<String, Object> body = new HashMap<>();
        body.put("objectId", objectId);
        body.put("reason", who);
        body.put("isChat", onChat);
        return api.markSellProduct(body).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    public Observable getProductForEdit(String productId) {
        return api.productProfileForEdit(productId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    public Observable deleteProduct(String productId) {
        return api.deleteProduct(productId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Favorites are added by POST with the id in the body but removed by DELETE with the id in the
     * path.
     */
    public Observable addFavorite(String productId) {
        Map<String, Object> body = new HashMap<>();
        body.put("objectId", productId);
        return api.addProductFavorite(body).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    public Observable removeFavorite(String productId) {
        return api.removeProductFavorite(productId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    public Observable reactivateProduct(String productId) {
        Map<String, Object> body = new HashMap<>();
        body.put("objectId", productId);
        return api.reactivateProduct(body).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Same objectId body as reactivateProduct plus isChat fixed to true, so callers cannot send
     * false.
     */
    public Observable repostProduct(String productId) {
        Map<String, Object> body = new HashMap<>();
        body.put("objectId", productId);
        body.put("isChat", true);
        return api.repostProduct(body).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * The statistics window is fixed at 30 through the daysBefore query parameter.
     */
    public Observable getProductStatistics(String productId) {
        return api.getProductStatistics(productId, 30).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
}
