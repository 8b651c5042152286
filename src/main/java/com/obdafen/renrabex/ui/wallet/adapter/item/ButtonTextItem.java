/*
 * Holds the label of a button row; its click reports the inherited item tag instead.
 */
package com.obdafen.renrabex.ui.wallet.adapter.item;

import com.obdafen.renrabex.ui.common.adapter.base.Item;

public class ButtonTextItem extends Item {
    private String text;

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }
}
