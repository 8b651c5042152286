/*
 * Binds a HeadGraphItem row by passing the data to the base class binding and then casting it; no
 * child view is changed here.
 */
package com.obdafen.renrabex.ui.product_insights.adapter.view_holders;

import android.content.Context;
import android.view.View;

import com.obdafen.renrabex.ui.common.adapter.base.GenericViewHolder;
import com.obdafen.renrabex.ui.product_insights.adapter.items.HeadGraphItem;

public class NoOpViewHolder extends GenericViewHolder {


    public NoOpViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void setDataOnView(Context context, Object data) {
        super.setDataOnView(context, data);
        // Any data object of another type makes this cast throw ClassCastException.
        HeadGraphItem headerInsightsItem = (HeadGraphItem) data;
    }
}
