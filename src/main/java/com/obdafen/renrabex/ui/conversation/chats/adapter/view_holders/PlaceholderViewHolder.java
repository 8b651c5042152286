/*
 * Holder for the placeholder row; it adds no fields or behavior beyond GenericViewHolder.
 */
package com.obdafen.renrabex.ui.conversation.chats.adapter.view_holders;

import android.view.View;

import com.obdafen.renrabex.ui.common.adapter.base.GenericViewHolder;

public class PlaceholderViewHolder extends GenericViewHolder {
    public PlaceholderViewHolder(View view) {
        super(view);
    }
}
