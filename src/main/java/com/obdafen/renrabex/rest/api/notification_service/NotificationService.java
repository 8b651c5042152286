/*
 * Singleton that wraps the notification endpoints as untyped Observables; the badge and read-all
 * calls switch to the IO scheduler and deliver on the Android main thread.
 */
package com.obdafen.renrabex.rest.api.notification_service;

import com.obdafen.renrabex.rest.api.util.RetrofitClient;
import com.obdafen.renrabex.utils.DebugLog;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class NotificationService {

    private static NotificationService instance = new NotificationService();

    private NotificationService() {

    }

    public static NotificationService getInstance() {
        return instance;
    }

    private ApiInterface api = RetrofitClient.getInstance().getRetrofit().create(ApiInterface.class);

    /**
     * Returns the Retrofit Observable with no subscribeOn or observeOn, so the request runs on the
     * subscribing thread and the caller chooses schedulers; the primitive flag is autoboxed and
     * always sent.
     */
    public Observable getNotifications(int page, int size, boolean isPromotion) {
        DebugLog.log("promotion badge",isPromotion);
        return api.getNotifications(isPromotion, page, size);
    }



    public Observable getBadgeCounts() {
        return api.getBadgeCounts()
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    public Observable readAllNotifications() {
        return api.readAllNotifications()
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

}
