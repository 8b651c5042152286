/*
 * Holds one attribute row (type 4) as three strings: a name, a value and a unit. All three start
 * null.
 */
package com.obdafen.renrabex.ui.product_create_edit.adapter.items;

import com.obdafen.renrabex.ui.common.adapter.base.Item;

public class ProductAttributeItem extends Item {


    private String name , value, unit;




    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

}
