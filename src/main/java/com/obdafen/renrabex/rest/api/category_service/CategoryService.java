/*
 * Singleton that exposes the two category endpoints as untyped Observables; each call subscribes
 * on the IO scheduler and emits on the Android main thread, and nothing is sent until a subscriber
 * attaches.
 */
package com.obdafen.renrabex.rest.api.category_service;

import com.obdafen.renrabex.rest.api.util.RetrofitClient;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class CategoryService {

    private static CategoryService instance = new CategoryService();

    private CategoryService() {

    }

    public static CategoryService getInstance() {
        return instance;
    }

    /**
     * Instance field initializers run inside the private constructor, so this proxy exists by the
     * time the static instance is assigned.
     */
    private ApiInterface api = RetrofitClient.getInstance().getRetrofit().create(ApiInterface.class);

    public Observable getTopCategories() {
        return api.topCategories()
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }


    public Observable getCategories() {
        return api.getCategories()
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
}
