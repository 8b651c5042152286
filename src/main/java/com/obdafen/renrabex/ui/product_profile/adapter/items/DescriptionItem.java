/*
 * Plain holder for one description string. ProductProfileAdapter maps this class to its
 * DESCRIPTION view type.
 */
package com.obdafen.renrabex.ui.product_profile.adapter.items;

import com.obdafen.renrabex.ui.common.adapter.base.Item;

/**
 * The product's description text.
 */
public class DescriptionItem extends Item {
    private String description;

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }
}
