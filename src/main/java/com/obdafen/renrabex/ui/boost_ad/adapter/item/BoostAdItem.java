/*
 * Row data for the switchable boost row: two Vas options the switch chooses between, and the
 * product whose created date picks the short option's description.
 */
package com.obdafen.renrabex.ui.boost_ad.adapter.item;

import com.obdafen.renrabex.models.Product;
import com.obdafen.renrabex.models.Vas;
import com.obdafen.renrabex.ui.common.adapter.base.Item;

public class BoostAdItem extends Item {
    /**
     * Shown while the switch is off; every bind starts on this option.
     */
    private Vas shortVas;
    /**
     * Shown while the switch is on.
     */
    private Vas longVas;
    private Product product;

    public Vas getShortVas() {
        return shortVas;
    }


    public void setProduct(Product product) {
        this.product = product;
    }

    public void setShortVas(Vas shortVas) {
        this.shortVas = shortVas;
    }

    public Vas getLongVas() {
        return longVas;
    }

    public void setLongVas(Vas longVas) {
        this.longVas = longVas;
    }

    public Product getProduct() {
        return product;
    }
}
