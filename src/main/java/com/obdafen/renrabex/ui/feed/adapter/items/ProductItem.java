/*
 * Wraps one Product for a product row. The constructor starts with a new Product, so getProduct
 * returns non-null until setProduct is given null.
 */
package com.obdafen.renrabex.ui.feed.adapter.items;

import com.obdafen.renrabex.models.Product;
import com.obdafen.renrabex.ui.common.adapter.base.Item;

public class ProductItem extends Item {
    private Product product;

    public ProductItem() {
        this.product = new Product();
    }

    public Product getProduct() {
        return product;
    }

    public void setProduct(Product product) {
        this.product = product;
    }
}
