/*
 * Holds one selectable option: a label, its position and a selected flag. ProductCreateEditAdapter
 * has no type check for it, so in that adapter it falls to the default row.
 */
package com.obdafen.renrabex.ui.product_create_edit.adapter.items;

import com.obdafen.renrabex.ui.common.adapter.base.Item;

public class ProductOptionItem extends Item {


    private String label;
    /**
     * Stored only as set by setPosition; nothing here keeps it in step with the item's place in a
     * list.
     */
    private int position;
    private boolean selected;

    public String getLabel() {
        return label;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    /**
     * The flag is read and written only through setSelected2 and isSelected2.
     */
    public void setSelected2(boolean selected) {
        this.selected = selected;
    }

    public boolean isSelected2() {
        return selected;
    }

    public int getPosition() {
        return position;
    }
}
