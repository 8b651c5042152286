/*
 * Wraps a list of products as one adapter item, which ViewHolderSimilarProducts expands into one
 * inner cell per product.
 */
package com.obdafen.renrabex.ui.simillar_products.adapter.items;

import com.obdafen.renrabex.models.Product;
import com.obdafen.renrabex.ui.common.adapter.base.Item;

import java.util.ArrayList;
import java.util.List;

public class SimilarProductItem extends Item {


    /**
     * Starts as an empty list, and setProducts swaps in the given list reference as is.
     */
    private List<Product> products = new ArrayList<>();


    public SimilarProductItem( ) {

    }

    public List<Product> getProducts() {
        return products;
    }

    public void setProducts(List<Product> products) {
        this.products = products;
    }
}
