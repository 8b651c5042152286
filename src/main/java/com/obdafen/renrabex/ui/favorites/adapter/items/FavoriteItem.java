/*
 * List entry wrapping one Product for a favorites cell; the product starts as an empty Product
 * rather than null.
 */
package com.obdafen.renrabex.ui.favorites.adapter.items;

import com.obdafen.renrabex.models.Product;
import com.obdafen.renrabex.ui.common.adapter.base.Item;

public class FavoriteItem extends Item {

    private Product product=new Product();

    public Product getProduct() {
        return product;
    }

    public void setProduct(Product product) {
        this.product = product;
    }
}
