package com.obdafen.renrabex.ui.report_product.adapter.view_holders;

import android.content.Context;
import android.view.View;

import com.obdafen.renrabex.ui.common.adapter.base.GenericViewHolder;
import com.obdafen.renrabex.ui.report_product.adapter.items.EditInfoItem;

/**
 * Holder for view type 2. data must be an EditInfoItem, or the cast throws.
 */
public class EditInfoViewHolder extends GenericViewHolder {
    public EditInfoViewHolder(View v1) {
        super(v1);
    }

    @Override
    public void setDataOnView(Context context, Object data) {
        super.setDataOnView(context, data);
        EditInfoItem item = (EditInfoItem) data;
    }
}
