/*
 * Holder for the benefits header row, which BecomeStoreAdapter creates for SpacerItem entries;
 * binding only runs the base setDataOnView and sets no view content of its own.
 */
package com.obdafen.renrabex.ui.become_store.adapter.view_holders;

import android.content.Context;
import android.view.View;

import com.obdafen.renrabex.ui.common.adapter.base.GenericViewHolder;
import com.obdafen.renrabex.ui.store.about.adapter.items.SpacerItem;

public class BenefitsHeaderViewHolder extends GenericViewHolder {

    public BenefitsHeaderViewHolder(View itemView) {
        super(itemView);
    }


    @Override
    public void setDataOnView(Context context, Object object) {
        super.setDataOnView(context, object);
        SpacerItem headerItem = (SpacerItem) object;
    }
}
