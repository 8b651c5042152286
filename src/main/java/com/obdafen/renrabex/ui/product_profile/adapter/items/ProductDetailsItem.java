package com.obdafen.renrabex.ui.product_profile.adapter.items;

import com.obdafen.renrabex.ui.common.adapter.base.Item;

/**
 * Details row. The presenter fills name with the brand, description with the model, price with
 * the year and brand with the condition; a null value hides its line.
 */
public class ProductDetailsItem extends Item {
    private String name;
    private String description;
    private String price;
    private String brand;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getBrand() {
        return brand;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }
}
