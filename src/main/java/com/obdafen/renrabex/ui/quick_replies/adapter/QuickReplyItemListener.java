/*
 * Row events that the quick reply list sends out: a finished drag, a saved reply with its row
 * position, and a delete request.
 */
package com.obdafen.renrabex.ui.quick_replies.adapter;

import com.obdafen.renrabex.models.QuickReply;
import com.obdafen.renrabex.ui.common.adapter.base.BaseInterfaceListener;

public interface QuickReplyItemListener extends BaseInterfaceListener {
    void onItemMoved(int position);
    void onItemSaved(int position, QuickReply quickReply);
    void onDeleteRequested(int position, QuickReply quickReply);
}
