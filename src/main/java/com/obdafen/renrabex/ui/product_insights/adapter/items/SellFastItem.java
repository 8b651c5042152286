/*
 * Holds the product for the sell fast row, which is view type 9 in InsightsAdapter and is bound by
 * ViewHolderSellfast.
 */
package com.obdafen.renrabex.ui.product_insights.adapter.items;

import com.obdafen.renrabex.models.Product;
import com.obdafen.renrabex.ui.common.adapter.base.Item;

public class SellFastItem extends Item {
    private Product product;

    public Product getProduct() {
        return product;
    }

    public void setProduct(Product product) {
        this.product = product;
    }
}
