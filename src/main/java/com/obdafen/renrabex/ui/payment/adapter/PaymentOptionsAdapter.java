/*
 * Displays payment option rows with a layout chosen by item type: option items, placeholder items
 * shown with the voucher layout, and anything else with a default layout. Each bind hands the
 * holder the adapter, the current listener and the item, so the listener must be set before rows
 * are bound for them to receive it.
 */
package com.obdafen.renrabex.ui.payment.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.renrabex.baseutility.recyclerview_utils.adapter.BaseRecyclerAdapter;
import com.obdafen.renrabex.ui.common.adapter.base.GenericViewHolder;
import com.obdafen.renrabex.ui.common.adapter.base.Item;
import com.obdafen.renrabex.ui.common.adapter.base.ViewHolderDefault;
import com.obdafen.renrabex.ui.payment.adapter.option.PaymentOptionItem;
import com.obdafen.renrabex.ui.payment.adapter.option.PaymentOptionPlaceholderItem;
import com.obdafen.renrabex.ui.payment.adapter.view_holder.ViewHolderPaymentOption;
import com.obdafen.renrabex.ui.payment.adapter.view_holder.ViewHolderPaymentVoucher;

import java.util.List;

import ma.renrabex.R;

public class PaymentOptionsAdapter extends BaseRecyclerAdapter {

    private Context context;
    /**
     * Held by reference, so items the caller adds later are visible here once it notifies the
     * adapter.
     */
    private List<Item> items;
    private PaymentOptionListener listener;

    public PaymentOptionsAdapter(List<Item> items) {
        super(items);
        this.items = items;
    }

    @Override
    public int getItemViewType(int position) {
        if (items.get(position) instanceof PaymentOptionItem) {
            return 1;
        } else if (items.get(position) instanceof PaymentOptionPlaceholderItem) {
            return 2;
        }
        return 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Captured when a holder is created and reused when binding, since onBindViewHolder gets
        // no parent to read it from.
        context = parent.getContext();
        View view;
        switch (viewType) {
            default:
                view = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_default, parent, false);
                return new ViewHolderDefault(view);
            case 1:
                view = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_payment_option, parent, false);
                return new ViewHolderPaymentOption(view);
            case 2:
                view = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_payment_voucher, parent, false);
                return new ViewHolderPaymentVoucher(view);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Every holder created above must be a GenericViewHolder for this cast to hold.
        GenericViewHolder viewHolder = ((GenericViewHolder) holder);
        viewHolder.setAdapterRecycler(this);
        viewHolder.setListener(listener);
        viewHolder.setDataOnView(context, items.get(position));
    }


    public void setOptionListener(PaymentOptionListener listener) {
        this.listener = listener;
    }
}
