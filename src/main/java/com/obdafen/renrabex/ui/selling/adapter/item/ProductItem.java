/*
 * Base item for rows that show one Product.
 */
package com.obdafen.renrabex.ui.selling.adapter.item;

import com.obdafen.renrabex.models.Product;
import com.obdafen.renrabex.ui.common.adapter.base.Item;

public class ProductItem extends Item {
    /**
     * Starts as an empty Product, so getProduct is non-null unless setProduct(null) is called.
     */
    private Product product = new Product();

    public Product getProduct() {
        return product;
    }

    public void setProduct(Product product) {
        this.product = product;
    }
}
