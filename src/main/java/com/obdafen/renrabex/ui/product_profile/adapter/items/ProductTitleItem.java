package com.obdafen.renrabex.ui.product_profile.adapter.items;

import com.obdafen.renrabex.models.Product;
import com.obdafen.renrabex.ui.common.adapter.base.Item;

/**
 * Title and price row of the product page; as a placeholder it only shimmers.
 */
public class ProductTitleItem extends Item {
    private Product product;

    public Product getProduct() {
        return product;
    }

    public void setProduct(Product product) {
        this.product = product;
    }
}
