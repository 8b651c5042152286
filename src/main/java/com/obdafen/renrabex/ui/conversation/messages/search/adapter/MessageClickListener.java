/*
 * Callback through which a tapped search result hands over its message's conversation id.
 */
package com.obdafen.renrabex.ui.conversation.messages.search.adapter;

import com.obdafen.renrabex.ui.common.adapter.base.BaseInterfaceListener;

public interface MessageClickListener extends BaseInterfaceListener {

    void messageClick(String conversationId);
}
