/*
 * Item for the limit-ads row, which SellingAdapter shows as type 10 across the full row width.
 */
package com.obdafen.renrabex.ui.selling.adapter.item;

import com.obdafen.renrabex.ui.common.adapter.base.Item;

public class LimitAdsItem extends Item {

    private int position;

    private boolean visible;

    public void setPosition(int position) {
        this.position = position;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    /**
     * Defaults to false until setVisible is called.
     */
    public boolean isVisible() {
        return visible;
    }
}
