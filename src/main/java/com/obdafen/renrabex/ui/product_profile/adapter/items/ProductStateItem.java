package com.obdafen.renrabex.ui.product_profile.adapter.items;

import com.obdafen.renrabex.models.Product;
import com.obdafen.renrabex.ui.common.adapter.base.Item;

/**
 * A product cell. enabled (set also as selectable) makes it a check box that may be picked,
 * visible shows its price and title, and flagVisible its boost flag.
 */
public class ProductStateItem extends Item {
    private Product product;
    private boolean enabled;
    private boolean visible;
    private boolean flagVisible;

    public Product getProduct() {
        return product;
    }

    public void setProduct(Product product) {
        this.product = product;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isVisible() {
        return visible;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    public boolean isFlagVisible() {
        return flagVisible;
    }

    public void setSelectable(boolean selectable) {
        this.enabled = selectable;
    }
}
