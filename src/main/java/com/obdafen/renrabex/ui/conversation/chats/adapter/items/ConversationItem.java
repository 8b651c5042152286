/*
 * Wraps one Conversation so the adapter gives it view type 1 and the conversation layout.
 */
package com.obdafen.renrabex.ui.conversation.chats.adapter.items;

import com.obdafen.renrabex.models.Conversation;
import com.obdafen.renrabex.ui.common.adapter.base.Item;

public class ConversationItem extends Item {

    /**
     * Starts as an empty Conversation, so the getter returns non-null unless null is set.
     */
    private Conversation conversation = new Conversation();

    public Conversation getConversation() {
        return conversation;
    }

    public void setConversation(Conversation conversation) {
        this.conversation = conversation;
    }
}
