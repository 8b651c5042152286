/*
 * Holds the description row's text and hint for ViewHolderDescription (type 13). The hint has only
 * a getter, so it stays null unless set from within the class.
 */
package com.obdafen.renrabex.ui.product_create_edit.adapter.items;

import com.obdafen.renrabex.ui.common.adapter.base.Item;

public class DescriptionItem extends Item {

 private String text , hint;


    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getHint() {
        return hint;
    }
}
