/*
 * Callbacks from quick-answer rows: a clicked answer reported by id, or typed text passed with its
 * AutoMessageType.
 */
package com.obdafen.renrabex.ui.conversation.messages.adapter;

import com.obdafen.renrabex.model.AutoMessageType;
import com.obdafen.renrabex.ui.common.adapter.base.BaseInterfaceListener;

public interface QuickAnswerListener extends BaseInterfaceListener {
    void onQuickAnswerClicked(String id);

    void onQuickAnswerTyped(String msg, AutoMessageType type);
}
