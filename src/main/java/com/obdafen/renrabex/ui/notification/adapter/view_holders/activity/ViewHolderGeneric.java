/*
 * Wraps an item view in the shared holder base, adding no binding or click behaviour.
 */
package com.obdafen.renrabex.ui.notification.adapter.view_holders.activity;

import android.view.View;

import com.obdafen.renrabex.ui.common.adapter.base.GenericViewHolder;

public class ViewHolderGeneric extends GenericViewHolder {
    public ViewHolderGeneric(View itemView) {
        super(itemView);
    }

}
