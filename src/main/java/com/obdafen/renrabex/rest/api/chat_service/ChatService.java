/*
 * Singleton facade over the chat endpoints: each method builds the query or body map its endpoint
 * expects, calls the Retrofit proxy, and returns an untyped Observable that subscribes on the IO
 * scheduler and emits on the Android main thread. Callers must cast emitted items to the list or
 * model type declared in ApiInterface. Retrofit observables are cold, so the HTTP request runs on
 * each subscription and repeated subscriptions repeat it.
 */
package com.obdafen.renrabex.rest.api.chat_service;

import com.obdafen.renrabex.rest.api.util.RetrofitClient;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ChatService {

    private static ChatService instance = new ChatService();

    private ChatService() {

    }

    public static ChatService getInstance() {
        return instance;
    }

    private ApiInterface api = RetrofitClient.getInstance().getRetrofit().create(ApiInterface.class);


    public Observable getBlockedUsers(int page, int size) {
        return api.blockedUsers(page, size)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    public Observable getConversationById(String id) {
        return api.getConversationByID(id)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    public Observable getConversations(String type, int page, int size) {
        return api.getConversations(type, page, size)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }


    /**
     * Body example: message "Hi" with productIds ["a", "b"] becomes {message: Hi, productIds: [a,
     * b]}, posted in one request for all products.
     */
    public Observable sendMessageToSellers(String message, List<String> productIds) {

        Map<String, Object> params = new HashMap<>();
        params.put("message", message);
        params.put("productIds", productIds);

        return api.sendMessageMultipleSellers(params)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }


    /**
     * Sends every id in one body under the key ids, e.g. ["c1", "c2"] becomes {ids: [c1, c2]};
     * removeConversation below deletes a single id with DELETE instead.
     */
    public Observable removeConversations(List<String> ids) {

        Map<String, Object> params = new HashMap<>();
        params.put("ids", ids);

        return api.removeConversations(params)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }


    /**
     * Sends a POST with no parameters and no body.
     */
    public Observable markAllAsRead() {

        return api.markAsRead()
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * productId becomes the productId query parameter; Retrofit rejects a null value in a query
     * map with an exception when the request is built.
     */
    public Observable getConversationByProductId(String productId) {

        Map<String, Object> params = new HashMap<>();
        params.put("productId", productId);

        return api.getConversationByProductId(params)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * The first argument is sent as the conversationId query parameter.
     */
    public Observable getConversationMessages(String productId, int page, int size) {
        return api.getConversationMessages(productId, page, size)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    public Observable removeConversation(String id) {
        return api.removeConversation(id)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    public Observable searchConversationMessages(String id) {
        return api.searchConversationMessages(id)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * blockUser and unblockUser send the same one-key body {objectId: ...}; only the endpoint
     * differs.
     */
    public Observable blockUser(String objectId) {
        Map<String, Object> params = new HashMap<>();
        params.put("objectId", objectId);

        return api.blockUser(params)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    public Observable unblockUser(String objectId) {
        Map<String, Object> params = new HashMap<>();
        params.put("objectId", objectId);

        return api.unBlockUser(params)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * The status is fixed to IN_REVIEW, so this call can only move a message to that status.
     */
    public Observable reportMessage(String messageId) {

        Map<String, Object> params = new HashMap<>();
        params.put("messageId", messageId);
        params.put("status", "IN_REVIEW");

        return api.reportMessage(params)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());

    }
}
