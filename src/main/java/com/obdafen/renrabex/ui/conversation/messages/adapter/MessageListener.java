/*
 * Lists the callbacks a message row can raise back to the screen: load more, playback request,
 * item click, message selection, sent text and item removal; MessagesAdapter gives it to each view
 * holder it binds.
 */
package com.obdafen.renrabex.ui.conversation.messages.adapter;

import android.view.View;

import com.obdafen.renrabex.models.Message;
import com.obdafen.renrabex.ui.common.adapter.base.BaseInterfaceListener;

public interface MessageListener extends BaseInterfaceListener {
    void onLoadMore();

    void onItemPlayRequested(int itemPosition);

    void onItemClicked(View view, int position);

    void onMessageSelected(Message message);

    void onTextSent(String text);

    void onItemRemoved(int itemPosition);
}
