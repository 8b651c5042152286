/*
 * Holds the stock row's quantity (type 10).
 */
package com.obdafen.renrabex.ui.product_create_edit.adapter.items;

import com.obdafen.renrabex.ui.common.adapter.base.Item;

public class StockItem extends Item {

    /**
     * Starts at 1 rather than 0. Nothing here rejects zero or negative values.
     */
    private int quantity = 1;

    public int getQuantity() {
        return quantity;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }
}
