/*
 * Wraps one Product for the user adapter's product cells, which read its prices, title, images and
 * discount through getProduct.
 */
package com.obdafen.renrabex.ui.user.adapter.items;

import com.obdafen.renrabex.models.Product;
import com.obdafen.renrabex.ui.common.adapter.base.Item;

public class ProductItem extends Item {
    // ****************************************************{{Attributes}}************************************************
   private Product product;

    // ****************************************************{{Methods}}***************************************************
    public Product getProduct() {
        return product;
    }

    public void setProduct(Product product) {
        this.product = product;
    }
}
