/*
 * Turns a Filter into query maps for the listing endpoints and returns Observables subscribed on
 * the io scheduler and observed on the Android main thread. The feed, selling and user-search
 * methods repeat the same optional filter keys, each added only when its value is non-null, with
 * numbers converted to strings. Each call builds a fresh map. Only the feed query adds location,
 * country code and the device's ANDROID_ID as clientId, and only the selling query adds status
 * flags.
 */
package com.obdafen.renrabex.rest.api.search_service;

import android.annotation.SuppressLint;
import android.provider.Settings;

import com.obdafen.renrabex.app.ApplicationController;
import com.obdafen.renrabex.models.Filter;
import com.obdafen.renrabex.rest.api.util.RetrofitClient;

import java.util.HashMap;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.Observable;
import rx.schedulers.Schedulers;

public class SearchService {
    private ApiInterface api;
    private static SearchService instance = new SearchService();

    public static SearchService getInstance() {
        return instance;
    }

    private SearchService() {
        api = RetrofitClient.getInstance().getRetrofit().create(ApiInterface.class);
    }

    /**
     * SuppressLint silences the hardware-id warning raised by reading Settings.Secure.ANDROID_ID
     * below.
     */
    @SuppressLint("HardwareIds")
    public Observable getFeedProducts(Filter filter, int page, int size) {
        Map<String, Object> query = new HashMap<>();
        if (filter.getLocation() != null) {
            // Coordinates come from the location's geoLocation, which must be non-null whenever a
            // location is set, and are sent as decimal strings.
            query.put("latitude", String.valueOf(filter.getLocation().getGeoLocation().getLat()));
            query.put("longitude", String.valueOf(filter.getLocation().getGeoLocation().getLon()));
            // Missing or empty country codes fall back to "MA"
            String countryCode = filter.getLocation().getCountryCode();
            if (countryCode == null) countryCode = "MA";
            if (countryCode.length() == 0) countryCode = "MA";
            query.put("countryCode", countryCode);
        }
        // The category id is sent only when both the category and its id are set; a category
        // without an id is ignored, as in the other two query builders.
        if (filter.getCategory() != null && filter.getCategory().getId() != null) {
            query.put("categoryId", filter.getCategory().getId());
        }

        if (filter.getPriceFrom() != null) query.put("priceFrom", String.valueOf(filter.getPriceFrom()));
        if (filter.getPriceTo() != null) query.put("priceTo", String.valueOf(filter.getPriceTo()));
        // Brand is sent by the name read from the brand object, and the filter's size goes out
        // under the key productSize.
        if (filter.getBrandObject() != null) query.put("brand", filter.getBrandObject().getName());
        if (filter.getModel() != null) query.put("model", filter.getModel());
        if (filter.getSize() != null) query.put("productSize", filter.getSize());
        if (filter.getCondition() != null) query.put("condition", filter.getCondition());
        if (filter.getYearFrom() != null) query.put("yearFrom", String.valueOf(filter.getYearFrom()));
        if (filter.getYearTo() != null) query.put("yearTo", String.valueOf(filter.getYearTo()));
        if (filter.getKeyword() != null) query.put("keyword", filter.getKeyword());
        // clientId identifies the device even though the feed request is sent without the user's
        // token.
        query.put("clientId", Settings.Secure.getString(ApplicationController.getInstance().getContentResolver(), Settings.Secure.ANDROID_ID));

        return api.searchFeedProducts(query, page, size).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * The three Boolean flags are tri-state: null leaves the key out of the query, while true or
     * false is sent as isActive, isSold or isRefused.
     */
    public Observable getSellingProducts(Filter filter, Boolean active, Boolean sold, Boolean refused, int page, int size) {
        Map<String, Object> query = new HashMap<>();
        if (filter.getCategory() != null && filter.getCategory().getId() != null) {
            query.put("categoryId", filter.getCategory().getId());
        }

        if (filter.getPriceFrom() != null) query.put("priceFrom", String.valueOf(filter.getPriceFrom()));
        if (filter.getPriceTo() != null) query.put("priceTo", String.valueOf(filter.getPriceTo()));
        if (filter.getBrandObject() != null) query.put("brand", filter.getBrandObject().getName());
        if (filter.getModel() != null) query.put("model", filter.getModel());
        if (filter.getSize() != null) query.put("productSize", filter.getSize());
        if (filter.getCondition() != null) query.put("condition", filter.getCondition());
        if (filter.getYearFrom() != null) query.put("yearFrom", String.valueOf(filter.getYearFrom()));
        if (filter.getYearTo() != null) query.put("yearTo", String.valueOf(filter.getYearTo()));
        if (filter.getKeyword() != null) query.put("keyword", filter.getKeyword());

        if (active != null) query.put("isActive", active);
        if (refused != null) query.put("isRefused", refused);
        if (sold != null) query.put("isSold", sold);

        return api.sellingProducts(query, page, size).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Searches one user's products through the public search endpoint. userId is always put, even
     * when null, and excludeProductId only when given.
     */
    public Observable searchProductsByUser(Filter filter, String userId, String excludeProductId, int page, int size) {
        Map<String, Object> query = new HashMap<>();
        query.put("userId", userId);
        if (excludeProductId != null) query.put("excludeProductId", excludeProductId);
        if (filter.getCategory() != null && filter.getCategory().getId() != null) {
            query.put("categoryId", filter.getCategory().getId());
        }

        if (filter.getPriceFrom() != null) query.put("priceFrom", String.valueOf(filter.getPriceFrom()));
        if (filter.getPriceTo() != null) query.put("priceTo", String.valueOf(filter.getPriceTo()));
        if (filter.getBrandObject() != null) query.put("brand", filter.getBrandObject().getName());
        if (filter.getModel() != null) query.put("model", filter.getModel());
        if (filter.getSize() != null) query.put("productSize", filter.getSize());
        if (filter.getCondition() != null) query.put("condition", filter.getCondition());
        if (filter.getYearFrom() != null) query.put("yearFrom", String.valueOf(filter.getYearFrom()));
        if (filter.getYearTo() != null) query.put("yearTo", String.valueOf(filter.getYearTo()));
        if (filter.getKeyword() != null) query.put("keyword", filter.getKeyword());

        return api.searchProducts(query, page, size).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Passes its arguments straight through; no Filter is applied to similar products.
     */
    public Observable getSimilarProducts(String productId, String excludeUserId, int page, int size) {
        return api.getSimilarProducts(productId, excludeUserId, page, size).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
}
