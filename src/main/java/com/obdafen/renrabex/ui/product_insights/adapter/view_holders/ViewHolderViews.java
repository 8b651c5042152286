/*
 * Shows a product's view figures to store users and a locked panel to everyone else, with a button
 * whose label and action depend on whether a store trial is available. setDataOnView fills both
 * texts and picks the panel from the session user. clickBtn reads the session user again when the
 * tap happens, so its action follows the trial state at that moment, not the state shown when the
 * row was bound.
 */
package com.obdafen.renrabex.ui.product_insights.adapter.view_holders;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.obdafen.renrabex.session.SessionManager;
import com.obdafen.renrabex.ui.common.adapter.base.GenericViewHolder;
import com.obdafen.renrabex.ui.product_insights.adapter.InsightsListener;
import com.obdafen.renrabex.ui.product_insights.adapter.items.ViewsItem;

import ma.renrabex.R;

public class ViewHolderViews extends GenericViewHolder {

    @BindView(R.id.viewToday)
    TextView viewToday;
    @BindView(R.id.views)
    TextView viewsCount;
    @BindView(R.id.locked)
    View locked;
    @BindView(R.id.contentView)
    View contentView;
    @BindView(R.id.TextBtn)
    TextView TextBtn;
    private InsightsListener listener;

    public ViewHolderViews(View itemView) {
        super(itemView);
    }

    @Override
    public void setDataOnView(Context context, Object data) {
        super.setDataOnView(context, data);
        ViewsItem viewsItem = (ViewsItem) data;
        listener = (InsightsListener) getListener();
        viewToday.setText(viewsItem.getValue());
        viewsCount.setText(viewsItem.getTitle());
        // Both branches set the visibility of both panels, so a recycled row shows the right one;
        // the button text is set only in the locked branch.
        if(  SessionManager.getInstance().getUser().isStore()) {
            locked.setVisibility(View.GONE);
            contentView.setVisibility(View.VISIBLE);
        }else{
            locked.setVisibility(View.VISIBLE);
            contentView.setVisibility(View.GONE);
            if(SessionManager.getInstance().getUser().isStoreTrialAvailable()){
                TextBtn.setText(R.string.try_trial);
            }else{
                TextBtn.setText(R.string.ouvrir_boutique);
            }
        }
    }

    @OnClick({R.id.button})
    void clickBtn() {
        // Both outcomes need a listener; without one a tap does nothing.
        if (SessionManager.getInstance().getUser().isStoreTrialAvailable() && listener != null) {
            listener.onTrialClick();
        } else if (listener != null) {
            listener.onOpenStoreClick();
        }
    }
}
