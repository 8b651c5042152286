/*
 * List entry holding one Brand; it starts with an empty Brand, so getBrand returns non-null unless
 * setBrand(null) is called.
 */
package com.obdafen.renrabex.ui.categories.brand.adapter.items;

import com.obdafen.renrabex.models.Brand;
import com.obdafen.renrabex.ui.common.adapter.base.Item;

public class BrandItem extends Item {

    private Brand brand = new Brand();

    public BrandItem() {
    }

    public Brand getBrand() {
        return brand;
    }

    public void setBrand(Brand brand) {
        this.brand = brand;
    }
}
