/*
 * Singleton wrapper that turns the quick-reply endpoint into an Observable that runs the request
 * on the IO scheduler and delivers results on the Android main thread.
 */
package com.obdafen.renrabex.rest.api.back_office_service;

import com.obdafen.renrabex.rest.api.util.RetrofitClient;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class BackOfficeService {

    /**
     * Created eagerly when the class loads, so the Retrofit proxy below is built at that moment.
     */
    private static BackOfficeService instance = new BackOfficeService();

    private BackOfficeService() {

    }

    public static BackOfficeService getInstance() {
        return instance;
    }

    private ApiInterface api = RetrofitClient.getInstance().getRetrofit().create(ApiInterface.class);

        public Observable getQuickReplies(String type) {
        return api.getBackOfficeQuickReplies(type)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
}
