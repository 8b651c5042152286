/*
 * Store operations for the app: each public method builds a JSON body from its arguments, calls
 * the matching ApiInterface endpoint and returns an Observable whose request runs on the io
 * scheduler and whose results arrive on Android's main thread. The single instance creates its
 * ApiInterface client once from RetrofitClient's shared Retrofit. Update methods differ in how
 * they treat null: updateStore and startTrial leave null fields out, while updateThemeColor and
 * removeLogoImage put explicit nulls, which the Gson setup sends as JSON null. Returned
 * Observables are raw, so subscribers cast what they receive.
 */
package com.obdafen.renrabex.rest.api.store_service;

import com.obdafen.renrabex.model.ItemColor;
import com.obdafen.renrabex.models.QuickReply;
import com.obdafen.renrabex.models.Store;
import com.obdafen.renrabex.rest.api.util.RetrofitClient;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class StoreService {
    private ApiInterface api;
    /**
     * Created eagerly when the class loads, so the Retrofit client is built on first use of
     * StoreService.
     */
    private static StoreService instance = new StoreService();

    private StoreService() {
        api = RetrofitClient.getInstance().getRetrofit().create(ApiInterface.class);
    }

    public static StoreService getInstance() {
        return instance;
    }

    /**
     * Besides the colour, coverImage is sent as an explicit JSON null in the same PATCH.
     */
    public Observable updateThemeColor(ItemColor itemColor) {
        Map<String, Object> params = new HashMap<>();
        params.put("coverImage", null);
        params.put("themeColor", itemColor);
        return api.updateStore(params).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Only the title goes in the body; the quick reply's id selects the path /quickReply/{id}.
     */
    public Observable updateQuickReplyTitle(QuickReply quickReply) {
        Map<String, Object> params = new HashMap<>();
        params.put("title", quickReply.getTitle());
        return api.updateStoreQuickReply(quickReply.getId(),params).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    public Observable addQuickReply(QuickReply quickReply,String id) {
        Map<String, Object> params = new HashMap<>();
        params.put("title", quickReply.getTitle());
        params.put("userId",id);
        return api.addStoreQuickReply(params).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Only name and location are read, each sent only when non-null; a store with just a name set
     * gives the body {"name": ...}.
     */
    public Observable startTrial(Store store) {
        Map<String, Object> body = new HashMap<>();
        if (store.getName() != null) {
            body.put("name", store.getName());
        }
        if (store.getLocation() != null) {
            body.put("location", store.getLocation());
        }

        return api.trialStore(body).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    public Observable getQuickReplies(String id) {
        return api.getStoreQuickReplies(id).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Sends the titles as plain strings, so ["Hi", "Still available?"] becomes {"quickReplies":
     * ["Hi", "Still available?"]}.
     */
    public Observable replaceQuickReplies(List<String> quickReplies) {
        HashMap<String, Object> body = new HashMap<>();
        body.put("quickReplies", quickReplies);
        return api.replaceStoreQuickReply(body).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * The primitive flag is always put in the body, so both true and false reach the server.
     */
    public Observable setAutoRenew(boolean newAutoRenewFlag) {
        Map<String, Object> params = new HashMap<>();
        params.put("storeAutoRenew",newAutoRenewFlag);
        return api.updateStore(params).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    public Observable removeLogoImage() {
        HashMap<String, Object> body = new HashMap<>();
        body.put("logoImage",null);
        return api.updateStore(body).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Each of the seven fields is sent only when non-null, so a null field stays out of the body
     * and cannot be used to clear a value; clearing the logo goes through removeLogoImage instead.
     */
    public Observable updateStore(Store store) {
        Map<String, Object> params = new HashMap<>();
        if (store.getName() != null) {
            params.put("name", store.getName());
        }
        if (store.getAboutStore() != null) {
            params.put("aboutStore", store.getAboutStore());
        }
        if (store.getCoverImage() != null) {
            params.put("coverImage", store.getCoverImage());
        }
        if (store.getLogoImage() != null) {
            params.put("logoImage", store.getLogoImage());
        }
        if (store.getThemeColor() != null) {
            params.put("themeColor", store.getThemeColor());
        }
        if (store.getLocation() != null) {
            params.put("location", store.getLocation());
        }
        if (store.getTerms_conditions() != null) {
            params.put("terms_conditions", store.getTerms_conditions());
        }

        return api.updateStore(params).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    public Observable deleteQuickReply(String id) {
        return api.deleteStoreQuickReply(id).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
}
