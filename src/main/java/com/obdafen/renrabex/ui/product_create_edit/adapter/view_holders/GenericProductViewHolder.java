/*
 * Plain holder for generic product rows; it only hands the item view to GenericViewHolder and adds
 * no behaviour.
 */
package com.obdafen.renrabex.ui.product_create_edit.adapter.view_holders;

import android.view.View;

import com.obdafen.renrabex.ui.common.adapter.base.GenericViewHolder;

public class GenericProductViewHolder extends GenericViewHolder {

    public GenericProductViewHolder(View itemView) {
        super(itemView);
    }
}
