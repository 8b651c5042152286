/*
 * Holds the free-shipping switch state for the free-shipping row (type 9). It is false until
 * setEnabled is called.
 */
package com.obdafen.renrabex.ui.product_create_edit.adapter.items;

import com.obdafen.renrabex.ui.common.adapter.base.Item;

public class FreeShippingItem extends Item {


    private boolean enabled;

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isEnabled() {
        return enabled;
    }
}
