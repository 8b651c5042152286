/*
 * List item holding a single piece of plain text, null until setText is called.
 */
package com.obdafen.renrabex.ui.conversation.messages.adapter.item;

import com.obdafen.renrabex.ui.common.adapter.base.Item;

public class MessageTextItem extends Item {

    private String text;

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }
}
