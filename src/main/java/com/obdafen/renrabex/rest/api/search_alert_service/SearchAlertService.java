/*
 * Singleton facade over the search alert endpoints, created eagerly at class load like the other
 * services. It builds the ApiInterface proxy once and returns Observables that run on the io
 * scheduler and deliver on the Android main thread.
 */
package com.obdafen.renrabex.rest.api.search_alert_service;

import com.obdafen.renrabex.models.Filter;
import com.obdafen.renrabex.rest.api.util.RetrofitClient;

import java.util.HashMap;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.Observable;
import rx.schedulers.Schedulers;

public class SearchAlertService {
    private ApiInterface api;
    private static SearchAlertService instance = new SearchAlertService();

    public static SearchAlertService getInstance() {
        return instance;
    }

    private SearchAlertService() {
        api = RetrofitClient.getInstance().getRetrofit().create(ApiInterface.class);
    }

    public Observable removeAlert(String alertId) {
        return api.removeSearchAlert(alertId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Builds the alert from a Filter. ownerId and keyword are always put, even when null. The
     * category object is added whole, not just its id, and only when present. Other filter fields
     * such as price or location are not sent.
     */
    public Observable createAlert(String ownerId, Filter filter) {
        Map<String, Object> body = new HashMap<>();
        body.put("ownerId", ownerId);
        body.put("keyword", filter.getKeyword());
        if (filter.getCategory() != null) body.put("category", filter.getCategory());

        return api.addSearchAlert(body).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    public Observable getUserSearchAlerts() {
        return api.userSearchAlerts().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    public Observable getSearchAlert(String alertId) {
        return api.getSearchAlert(alertId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
}
