package com.obdafen.renrabex.rest.api.search_alert_service;

import com.obdafen.renrabex.models.Filter;
import com.obdafen.renrabex.rest.api.util.RetrofitClient;

import java.util.HashMap;
import java.util.Map;

import rx.a.b.a_2;
import rx.c_2;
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

    public c_2 removeAlert(String alertId) {
        return api.removeSearchAlert(alertId).b(Schedulers.io()).a(a_2.a());
    }

    /**
     * filter must be non-null. keyword is always sent, even when null. category is sent only when
     * set, and as the whole category object rather than just its id as the search queries do.
     */
    public c_2 createAlert(String ownerId, Filter filter) {
        Map<String, Object> body = new HashMap<>();
        body.put("ownerId", ownerId);
        body.put("keyword", filter.getKeyword());
        if (filter.getCategory() != null) body.put("category", filter.getCategory());

        return api.addSearchAlert(body).b(Schedulers.io()).a(a_2.a());
    }

    public c_2 getUserSearchAlerts() {
        return api.userSearchAlerts().b(Schedulers.io()).a(a_2.a());
    }

    public c_2 getSearchAlert(String alertId) {
        return api.getSearchAlert(alertId).b(Schedulers.io()).a(a_2.a());
    }
}
