/*
 * List row holding a label string and its value string, both stored as given and null until set.
 */
package com.obdafen.renrabex.ui.common.adapter.items;

import com.obdafen.renrabex.ui.common.adapter.base.Item;

public class LabelValueItem extends Item {

    private String label;
    private String value;

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
