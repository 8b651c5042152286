/*
 * List item holding the message text that ViewHolderSuccessCreated puts into its success view.
 */
package com.obdafen.renrabex.ui.become_store.adapter.items;

import com.obdafen.renrabex.ui.common.adapter.base.Item;

public class SuccessItem extends Item {

    private String text ;

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }
}
