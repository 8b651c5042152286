/*
 * Holds a payment's reason, progress flag and product, plus a raw plan object. The concrete plan
 * class is decided only when getPlan reads it.
 */
package com.obdafen.renrabex.models;

import com.obdafen.renrabex.model.PurchaseType;
import com.obdafen.renrabex.model.StoreAction;
import com.google.gson.Gson;

public class Payment {

    private StoreAction enumPaymentReason;
    private boolean inProgress;
    private Object plan;
    private Product product;

    public StoreAction getEnumPaymentReason() {
        return enumPaymentReason;
    }

    public Plan getPlan() {
        Gson gson = new Gson();
        // The JSON is parsed once as a base Plan just to read vasType. The same JSON is then
        // parsed again into Coin for COIN, StorePlan for STORE_PLAN, and Vas for any other value
        // including null. Each call returns a new object, so edits to it don't change the stored
        // plan.
        Plan result = gson.fromJson(gson.toJson(plan), Plan.class);
        Object converted;
        if(result.getVasType() == PurchaseType.COIN) {
            converted = gson.fromJson(gson.toJson(plan), Coin.class);
        } else if (result.getVasType() == PurchaseType.STORE_PLAN){
            converted = gson.fromJson(gson.toJson(plan), StorePlan.class);
        }else {
            converted = gson.fromJson(gson.toJson(plan), Vas.class);
        }

        return (Plan) converted;
    }

    public Product getProduct() {
        return product;
    }

    public boolean isInProgress() {
        return inProgress;
    }

    public void setEnumPaymentReason(StoreAction enumPaymentReason) {
        this.enumPaymentReason = enumPaymentReason;
    }

    public void setInProgress(boolean inProgress) {
        this.inProgress = inProgress;
    }

    public void setPlan(Object plan) {
        this.plan = plan;
    }

    public void setProduct(Product product) {
        this.product = product;
    }
}
