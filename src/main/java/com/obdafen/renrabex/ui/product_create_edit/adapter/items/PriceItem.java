/*
 * Holds the price row's state (type 3): currency, discount settings, tax flag, the related Product
 * and a quantity. It only stores values; it computes no prices.
 */
package com.obdafen.renrabex.ui.product_create_edit.adapter.items;

import com.obdafen.renrabex.models.Product;
import com.obdafen.renrabex.model.DiscountType;
import com.obdafen.renrabex.ui.common.adapter.base.Item;

public class PriceItem extends Item {


    /**
     * Defaults to percent, so a new item reports a percent discount even before setDiscountType is
     * called.
     */
    private DiscountType discountType = DiscountType.percent;

    private String currency;
    /**
     * Starts at 0 and is read together with discountType to know what the number means.
     */
    private int discountValue;
    private boolean discountEnabled, taxIncluded;

    private Product product;

    /**
     * A boxed Integer, so it can be null when never set, unlike StockItem's int quantity, which
     * starts at 1. Unboxing a null from getQuantity throws NullPointerException.
     */
    private Integer quantity;

    public void setDiscountValue(int discountValue) {
        this.discountValue = discountValue;
    }

    public void setDiscountType(DiscountType discountType) {
        this.discountType = discountType;
    }

    public void setProduct(Product product) {
        this.product = product;
    }

    public void setQuantity(Integer quantity) {
        this.quantity = quantity;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public void setDiscountEnabled(boolean discountEnabled) {
        this.discountEnabled = discountEnabled;
    }

    public boolean isDiscountEnabled() {
        return discountEnabled;
    }

    public void setTaxIncluded(boolean taxIncluded) {
        this.taxIncluded = taxIncluded;
    }

    public boolean isTaxIncluded() {
        return taxIncluded;
    }

    public DiscountType getDiscountType() {
        return discountType;
    }

    public Product getProduct() {
        return product;
    }

    public String getCurrency() {
        return currency;
    }

    public int getDiscountValue() {
        return discountValue;
    }

    public Integer getQuantity() {
        return quantity;
    }
}
