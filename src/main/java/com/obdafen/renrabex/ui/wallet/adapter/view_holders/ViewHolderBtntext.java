/*
 * Draws a button row's label. On a button click it passes the item's tag to the wallet listener's
 * header action.
 */
package com.obdafen.renrabex.ui.wallet.adapter.view_holders;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.obdafen.renrabex.ui.common.adapter.base.GenericViewHolder;
import com.obdafen.renrabex.ui.wallet.adapter.WalletListener;
import com.obdafen.renrabex.ui.wallet.adapter.item.ButtonTextItem;

import ma.renrabex.R;

public class ViewHolderBtntext extends GenericViewHolder {

    @BindView(R.id.title)
    TextView titleTextView;

    private WalletListener listener;
    private ButtonTextItem item;

    public ViewHolderBtntext(View itemView) {
        super(itemView);
    }

    @Override
    public void setDataOnView(Context context, Object o) {
        super.setDataOnView(context, o);
        item = (ButtonTextItem) o;
        // The listener is cached here, so a click uses whichever listener the adapter held when
        // this row was last bound.
        listener = (WalletListener) getListener();
        titleTextView.setText(item.getText());
    }

    /**
     * Does nothing if no listener was set at bind time. item is the last bound one.
     */
    @OnClick(R.id.btn)
    void click() {
        if (listener != null) {
            listener.onTopHeaderAction(item.getTag_item());
        }
    }
}
