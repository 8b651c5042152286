/*
 * Header row holder that only hands its item view to GenericViewHolder, with no fields, binding or
 * click handling.
 */
package com.obdafen.renrabex.ui.product_create_edit.adapter.view_holders;

import android.view.View;

import com.obdafen.renrabex.ui.common.adapter.base.GenericViewHolder;

public class ProductHeaderViewHolder extends GenericViewHolder {

    public ProductHeaderViewHolder(View itemView) {
        super(itemView);

    }
}
