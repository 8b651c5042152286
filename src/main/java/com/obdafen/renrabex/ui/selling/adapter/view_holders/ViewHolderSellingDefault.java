/*
 * Fallback row holder for the selling list: it binds no views of its own and passes each data bind
 * unchanged to GenericViewHolder.
 */
package com.obdafen.renrabex.ui.selling.adapter.view_holders;

import android.content.Context;
import android.view.View;

import com.obdafen.renrabex.ui.common.adapter.base.GenericViewHolder;

public class ViewHolderSellingDefault extends GenericViewHolder {
    public ViewHolderSellingDefault(View view) {
        super(view);
    }

    @Override
    public void setDataOnView(Context context, Object object) {
        super.setDataOnView(context, object);
    }
}
