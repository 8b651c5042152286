/*
 * Pairs a FilterType with the category, brand, model, condition and size values that describe one
 * attribute of a product.
 */
package com.obdafen.renrabex.models;

import com.obdafen.renrabex.model.FilterType;

/**
 * One attribute of a product, by the filter it leads to.
 */
public class ProductAttribute {
    private FilterType type;
    private Category category;
    private String brand;
    private String model;
    private String condition;
    private String size;

    public FilterType getType() {
        return type;
    }

    public Category getCategory() {
        return category;
    }

    public String getBrand() {
        return brand;
    }

    public String getModel() {
        return model;
    }

    public String getCondition() {
        return condition;
    }

    public String getSize() {
        return size;
    }

    /**
     * Only type and category have setters; brand, model, condition and size are read-only in this
     * class.
     */
    public void setType(FilterType type) {
        this.type = type;
    }

    public void setCategory(Category category) {
        this.category = category;
    }
}
