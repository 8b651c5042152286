/*
 * Draws one cell row from a CellItem: its icon, title, description and a pending marker. Taps on
 * its transactions button go to the wallet listener as a header action carrying the item's tag.
 */
package com.obdafen.renrabex.ui.wallet.adapter.view_holders;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.obdafen.renrabex.ui.common.adapter.base.GenericViewHolder;
import com.obdafen.renrabex.ui.wallet.adapter.WalletListener;
import com.obdafen.renrabex.ui.wallet.adapter.item.CellItem;

import ma.renrabex.R;

public class ViewHolderCell extends GenericViewHolder {

    @BindView(R.id.icon_transaction)
    ImageView icon_transaction;

    @BindView(R.id.title)
    TextView titleTextView;

    @BindView(R.id.description)
    TextView descriptionTextView;

    @BindView(R.id.pendingView)
    View pendingView;

    private WalletListener listener;
    private CellItem item;

    public ViewHolderCell(View itemView) {
        super(itemView);
    }

    @Override
    public void setDataOnView(Context context, Object o) {
        super.setDataOnView(context, o);
        item = (CellItem) o;
        // Cached at bind time; click uses this value, not the adapter's current listener.
        listener = (WalletListener) getListener();

        icon_transaction.setImageResource(item.getIconRes());
        titleTextView.setText(item.getTitle());
        descriptionTextView.setText(item.getDescription());

        // Visibility is set on every bind because a recycled row would otherwise keep the last
        // item's marker. GONE also frees the marker's space when the item is not pending.
        pendingView.setVisibility(
                item.isPending()?
                        View.VISIBLE:
                        View.GONE
        );
    }

    /**
     * Reports the tag of the last bound item. Taps are ignored when no listener was present at
     * bind time.
     */
    @OnClick(R.id.buttonTransactions)
    void click() {
        if (listener != null) {
            listener.onTopHeaderAction(item.getTag_item());
        }
    }
}
