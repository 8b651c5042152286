/*
 * Holds a label and an int iconRes value; AboutStoreAdapter does not match this type, so it falls
 * to view type 0 and the default layout.
 */
package com.obdafen.renrabex.ui.store.about.adapter.items;

import com.obdafen.renrabex.ui.common.adapter.base.Item;

public class StoreIconItem extends Item {

        private String label;
        private int iconRes;

    public String getLabel() {
        return label;
    }

    public void setIconRes(int iconRes) {
        this.iconRes = iconRes;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public int getIconRes() {
        return iconRes;
    }
}
