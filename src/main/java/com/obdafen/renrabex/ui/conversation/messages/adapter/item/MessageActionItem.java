/*
 * List item that pairs an automatic message type with the text label shown for it; both fields
 * stay null until their setters are called.
 */
package com.obdafen.renrabex.ui.conversation.messages.adapter.item;

import com.obdafen.renrabex.model.AutoMessageType;
import com.obdafen.renrabex.ui.common.adapter.base.Item;

public class MessageActionItem extends Item {

    private AutoMessageType action;
    private String label;


    public AutoMessageType getAction() {
        return action;
    }

    public void setAction(AutoMessageType action) {
        this.action = action;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getLabel() {
        return label;
    }

}
