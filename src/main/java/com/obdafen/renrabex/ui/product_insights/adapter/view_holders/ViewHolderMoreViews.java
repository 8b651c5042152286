/*
 * Binds a MoreViewsItem row and forwards taps on the booster view to the insights listener as
 * onBoostClick. setDataOnView must run first because it takes the listener from the base class;
 * before that, or when there is no listener, a tap does nothing.
 */
package com.obdafen.renrabex.ui.product_insights.adapter.view_holders;

import android.content.Context;
import android.view.View;

import butterknife.OnClick;

import com.obdafen.renrabex.ui.common.adapter.base.GenericViewHolder;
import com.obdafen.renrabex.ui.product_insights.adapter.InsightsListener;
import com.obdafen.renrabex.ui.product_insights.adapter.items.MoreViewsItem;

import ma.renrabex.R;

public class ViewHolderMoreViews extends GenericViewHolder {

    private InsightsListener listener;

    public ViewHolderMoreViews(View itemView) {
        super(itemView);
    }

    @Override
    public void setDataOnView(Context context, Object data) {
        super.setDataOnView(context, data);
        // Any data other than a MoreViewsItem makes this cast throw ClassCastException.
        MoreViewsItem moreViewsItem =  (MoreViewsItem)data;
        listener = (InsightsListener) getListener();
    }

    @OnClick({R.id.booster})
    void click(){
        if(listener != null){
            listener.onBoostClick();
        }
    }

    // Nothing to do here; the booster click is handled by click()
    @OnClick({R.id.booster})
    void boostClick(){
    }
}
