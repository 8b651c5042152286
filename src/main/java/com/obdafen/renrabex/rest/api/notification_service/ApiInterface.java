/*
 * Retrofit definitions for notifications: a paged list filtered by the isPromotion flag, an unread
 * count, and a PUT with no body that marks notifications read.
 */
package com.obdafen.renrabex.rest.api.notification_service;

import com.obdafen.renrabex.models.BadgeCount;
import com.obdafen.renrabex.models.Notification;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.PUT;
import retrofit2.http.Query;

import rx.Observable;

public interface ApiInterface {

    /**
     * The boxed Boolean allows null, and Retrofit omits a query parameter whose value is null.
     */
    @GET("/api/v3/notification-controller/api/notifications")
    Observable<List<Notification>> getNotifications(@Query("isPromotion") Boolean isPromotion,
                                              @Query("page") int page,
                                              @Query("size") int size);

    @GET("/api/v3/notification-controller/api/notifications/unreadCount")
    Observable<BadgeCount> getBadgeCounts();

    @PUT("/api/v3/notification-controller/api/notifications")
    Observable<Object> readAllNotifications();

}
