/*
 * Holder for assistant rows that adds nothing to GenericViewHolder, so binding runs only the base
 * setDataOnView.
 */
package com.obdafen.renrabex.ui.user.adapter.view_holders;

import android.view.View;

import com.obdafen.renrabex.ui.common.adapter.base.GenericViewHolder;

public class AssistantViewHolder extends GenericViewHolder{
    public AssistantViewHolder(View itemView) {
        super(itemView);
    }
}
