/*
 * Exposes the product for the header row, which is view type 1 in InsightsAdapter, through a
 * getter only.
 */
package com.obdafen.renrabex.ui.product_insights.adapter.items;

import com.obdafen.renrabex.models.Product;
import com.obdafen.renrabex.ui.common.adapter.base.Item;

public class HeaderInsightsItem extends Item {
    private Product product;

    public Product getProduct() {
        return product;
    }
}
