/*
 * Header row whose back button reports the action "back" to the PlanListener read during the last
 * bind; before any bind the listener is null and taps are ignored.
 */
package com.obdafen.renrabex.ui.store.plan.adapter.view_holders;

import android.content.Context;
import android.view.View;

import butterknife.OnClick;

import com.obdafen.renrabex.ui.common.adapter.base.GenericViewHolder;
import com.obdafen.renrabex.ui.store.plan.adapter.PlanListener;

import ma.renrabex.R;

public class ViewHolderHeaderPlan extends GenericViewHolder {

    private PlanListener listener;

    public ViewHolderHeaderPlan(View itemView) {
        super(itemView);
    }

    @OnClick(R.id.back_button)
    void click() {
        if (listener != null) {
            listener.onActionSelected("back");
        }
    }

    @Override
    public void setDataOnView(Context mContext, Object item) {
        super.setDataOnView(mContext, item);
        // The cast relies on the adapter passing its PlanListener field through setListener.
        listener = (PlanListener) getListener();
    }

}
