/*
 * Holds a list row that shows no data, adding nothing to what GenericViewHolder already does.
 */
package com.obdafen.renrabex.ui.conversation.messages.adapter.view_holder;

import android.view.View;

import com.obdafen.renrabex.ui.common.adapter.base.GenericViewHolder;

public class EmptyViewHolder extends GenericViewHolder {

    public EmptyViewHolder(View view) {
        super(view);
    }
}
