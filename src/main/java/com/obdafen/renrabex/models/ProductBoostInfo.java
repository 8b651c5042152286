package com.obdafen.renrabex.models;

import com.obdafen.renrabex.model.PromotionType;

/**
 * The views of a product on one day, and the promotion it had that day.
 */
public class ProductBoostInfo {
    private String date;
    private int views;
    private PromotionType boostType;

    public String getDate() {
        return date;
    }

    public int getViews() {
        return views;
    }

    public PromotionType getBoostType() {
        return boostType;
    }
}
