package com.obdafen.renrabex.ui.transactions.adapter.view_holders;

import android.view.View;

import com.obdafen.renrabex.ui.common.adapter.base.GenericViewHolder;

/**
 * A row holder that binds no fields and adds nothing to GenericViewHolder.
 */
public class ViewHolderSimple extends GenericViewHolder {

    /**
     * Instantiates a new simple view holder.
     *
     * @param itemView the item view
     */
    public ViewHolderSimple(View itemView) {
        super(itemView);
    }

}
