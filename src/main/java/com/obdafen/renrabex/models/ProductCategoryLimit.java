/*
 * Holds a category id, a numeric limit, one product and a list of limited products.
 * Notification.getProductCategoryLimit builds it from a notification payload.
 */
package com.obdafen.renrabex.models;

import java.util.ArrayList;
import java.util.List;

public class ProductCategoryLimit {

    private String categoryId;
    private int limitNr;
    /**
     * item and itemsLimited start as an empty Product and an empty list, so they aren't null
     * unless a setter stores null.
     */
    private Product item = new Product();

    private List<Product> itemsLimited = new ArrayList<>();


    public String getCategoryId() {
        return categoryId;
    }

    public Product getItem() {
        return item;
    }

    public List<Product> getItemsLimited() {
        return itemsLimited;
    }

    public int getLimitNr() {
        return limitNr;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public void setItem(Product item) {
        this.item = item;
    }

    public void setItemsLimited(List<Product> itemsLimited) {
        this.itemsLimited = itemsLimited;
    }

    public void setLimitNr(int limitNr) {
        this.limitNr = limitNr;
    }

}
