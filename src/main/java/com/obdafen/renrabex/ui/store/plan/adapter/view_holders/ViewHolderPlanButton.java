/*
 * Action button row showing a title and an optional icon; tapping the button sends the bound
 * item's action string to the PlanListener. Both the item and the listener are stored at bind time
 * and read on click.
 */
package com.obdafen.renrabex.ui.store.plan.adapter.view_holders;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.obdafen.renrabex.ui.common.adapter.base.GenericViewHolder;
import com.obdafen.renrabex.ui.store.plan.adapter.PlanListener;
import com.obdafen.renrabex.ui.store.plan.adapter.items.PlanButtonItem;

import ma.renrabex.R;

public class ViewHolderPlanButton extends GenericViewHolder {

    private PlanListener listener;
    /**
     * Null until the first bind; click reaches it only after finding a non-null listener, and that
     * listener is set in the same bind as this field.
     */
    private PlanButtonItem item;
    @BindView(R.id.title) TextView titleTextView;
    @BindView(R.id.icon) ImageView icon;

    public ViewHolderPlanButton(View itemView) {
        super(itemView);
    }

    @OnClick(R.id.button)
    void click() {
        if (listener != null) {
            listener.onActionSelected(item.getAction());
        }
    }

    @Override
    public void setDataOnView(Context mContext, Object item) {
        super.setDataOnView(mContext, item);
        listener = (PlanListener) getListener();
        this.item = (PlanButtonItem) item;
        titleTextView.setText(this.item.getTitle());
        // An icon id of 0 hides the ImageView with GONE so it takes no space; the else branch also
        // matters when a recycled holder previously showed an icon.
        if (this.item.getIcon() != 0) {
            icon.setVisibility(View.VISIBLE);
            icon.setImageResource(this.item.getIcon());
        } else {
            icon.setVisibility(View.GONE);
        }
    }
}
