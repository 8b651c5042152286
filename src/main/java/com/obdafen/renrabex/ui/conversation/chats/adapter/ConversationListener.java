/*
 * Callbacks a conversation row sends back to its screen, each keyed by adapter position; the boost
 * callbacks also carry the row's product.
 */
package com.obdafen.renrabex.ui.conversation.chats.adapter;

import com.obdafen.renrabex.models.Product;
import com.obdafen.renrabex.ui.common.adapter.base.BaseInterfaceListener;

public interface ConversationListener extends BaseInterfaceListener {

    void onItemClick(int position);

    void onDeleteClick(int position);

    void onItemCheck(int position);

    void onBoostClick(int position,Product product);
    void onBoostUpdate(int position,Product product);

}
