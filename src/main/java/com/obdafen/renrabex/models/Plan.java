/*
 * Describes a purchasable plan with coin counts, prices, currency, period and a purchase type.
 * Payment.getPlan reads vasType from a parsed Plan to choose which concrete class to build.
 */
package com.obdafen.renrabex.models;

import com.obdafen.renrabex.model.PurchaseType;

public class Plan {
    private int coins;
    private String currency;
    private String id;
    private PlanPeriod period;
    /**
     * Prices and coin counts are whole ints with no fraction part. Nothing here relates price to
     * totalPrice or coins to totalCoins; each value is just stored.
     */
    private int price;
    private int priceWithoutDiscount;
    private int totalCoins;
    private int totalPrice;
    /**
     * This is the deciding field for Payment.getPlan. COIN and STORE_PLAN select their own
     * classes, while any other value, or null, falls through to Vas.
     */
    private PurchaseType vasType;

    public int getCoins() {
        return coins;
    }

    public String getCurrency() {
        return currency;
    }

    public String getId() {
        return id;
    }

    public PlanPeriod getPeriod() {
        return period;
    }

    public int getPrice() {
        return price;
    }

    public int getPriceWithoutDiscount() {
        return priceWithoutDiscount;
    }

    public int getTotalCoins() {
        return totalCoins;
    }

    public int getTotalPrice() {
        return totalPrice;
    }

    public PurchaseType getVasType() {
        return vasType;
    }

    public void setCoins(int coins) {
        this.coins = coins;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setPeriod(PlanPeriod period) {
        this.period = period;
    }

    public void setPrice(int price) {
        this.price = price;
    }

    public void setPriceWithoutDiscount(int priceWithoutDiscount) {
        this.priceWithoutDiscount = priceWithoutDiscount;
    }

    public void setTotalCoins(int totalCoins) {
        this.totalCoins = totalCoins;
    }

    public void setTotalPrice(int totalPrice) {
        this.totalPrice = totalPrice;
    }

    public void setVasType(PurchaseType vasType) {
        this.vasType = vasType;
    }
}
