/*
 * List entry carrying one model name, which is null until setModel is called.
 */
package com.obdafen.renrabex.ui.categories.brand.adapter.items;

import com.obdafen.renrabex.ui.common.adapter.base.Item;

public class ModelItem extends Item{

    private String model;
    public ModelItem() {
    }

    public String getModel() {
        return model;
    }

    public void setModel(String model) {
        this.model = model;
    }
}
