/*
 * Represents a notification whose payload is an untyped object that callers reinterpret on demand.
 * Each typed accessor serializes the payload back to JSON with Gson and parses that JSON into the
 * requested class. The same payload can therefore be read as a coin amount, conversation, product,
 * category limit, search-alert list, transaction, user or wallet coin. Nothing checks that the
 * chosen type matches the notification type.
 */
package com.obdafen.renrabex.models;

import com.obdafen.renrabex.model.NotificationType;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

@SuppressWarnings({"ALL", "WeakerAccess"})
public class Notification {

    private String createdDate;
    private String id;
    private boolean isFromPush;
    private String lastModifiedDate;
    private boolean isRead;
    // Kept as Object so any JSON shape can be stored here; only the converter methods below give
    // it a type.
    private Object payload;
    private NotificationType type;
    private String userId;

    private Object getPayload(){
        return payload;
    }

    public int getAmountCoins(){
        // 50 is the fallback value. If the payload can't be turned into an integer, the exception
        // is printed and this default is returned.
        int amount = 50;
        try {
            Gson gson = new Gson();
            String payloadJson = gson.toJson(getPayload());
            amount = gson.fromJson(payloadJson, Integer.class);
        }catch (Exception e){
            e.printStackTrace();
        }

        return amount;
    }

    // Like getUser, getTransaction and getWalletCoin below, this method does no null check. It
    // builds a fresh Gson and a fresh object on every call, so edits to the result aren't stored
    // back into the payload.
    public Conversation getConversation(){
        Gson gson = new Gson();
        String payloadJson = gson.toJson(getPayload());
        return gson.fromJson(payloadJson, Conversation.class);
    }

    public String getCreatedDate() {
        return createdDate;
    }

    public String getId() {
        return id;
    }

    public String getLastModifiedDate() {
        return lastModifiedDate;
    }

    public Product getProduct(){
        // Unlike the other converters, a null payload yields an empty Product instead of going
        // through Gson.
        Product payloadModel = new Product();
        if(getPayload() != null){
            Gson gson = new Gson();
            String payloadJson = gson.toJson(getPayload());
            payloadModel = gson.fromJson(payloadJson, Product.class);
        }

        return payloadModel;
    }

    public ProductCategoryLimit getProductCategoryLimit(){
        Gson gson = new Gson();
        String payloadJson = gson.toJson(getPayload());
        return gson.fromJson(payloadJson, ProductCategoryLimit.class);
    }

    public List<SearchAlertResult> getSearchAlertResult(){
        Gson gson = new Gson();
        String payloadJson = gson.toJson(getPayload());

        // The anonymous TypeToken subclass keeps the List<SearchAlertResult> element type, which a
        // plain List.class would lose to erasure. This lets Gson build SearchAlertResult objects
        // rather than generic maps.
        return gson.fromJson(payloadJson, new TypeToken<List<SearchAlertResult>>() {
        }.getType());
    }

    public Transaction getTransaction(){
        Gson gson = new Gson();
        String payloadJson = gson.toJson(getPayload());
        return gson.fromJson(payloadJson, Transaction.class);
    }

    public NotificationType getType() {
        return type;
    }

    public User getUser(){
        Gson gson = new Gson();
        String payloadJson = gson.toJson(getPayload());
        return gson.fromJson(payloadJson, User.class);
    }

    public String getUserId() {
        return userId;
    }

    public WalletCoin getWalletCoin(){
        Gson gson = new Gson();
        String payloadJson = gson.toJson(getPayload());
        return gson.fromJson(payloadJson, WalletCoin.class);
    }

    public boolean isFromPush() {
        return isFromPush;
    }

    public boolean isRead() {
        return isRead;
    }

    public void setCreatedDate(String createdDate) {
        this.createdDate = createdDate;
    }

    public void setFromPush(boolean fromPush) {
        isFromPush = fromPush;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setLastModifiedDate(String lastModifiedDate) {
        this.lastModifiedDate = lastModifiedDate;
    }

    public void setPayload(Object payload) {
        this.payload = payload;
    }

    public void setRead(boolean read) {
        isRead = read;
    }

    public void setType(NotificationType type) {
        this.type = type;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
