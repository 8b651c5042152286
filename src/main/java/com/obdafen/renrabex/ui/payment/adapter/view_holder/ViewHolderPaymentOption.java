/*
 * Shows one PaymentOptionItem as an icon and a title in a list row, and reports taps to a
 * PaymentOptionListener by row position. setDataOnView must run before any tap, because it fills
 * the listener field that click dereferences.
 */
package com.obdafen.renrabex.ui.payment.adapter.view_holder;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.obdafen.renrabex.ui.common.adapter.base.GenericViewHolder;
import com.obdafen.renrabex.ui.payment.adapter.PaymentOptionListener;
import com.obdafen.renrabex.ui.payment.adapter.option.PaymentOptionItem;

import ma.renrabex.R;

public class ViewHolderPaymentOption  extends GenericViewHolder {

    private PaymentOptionListener listener;

    @BindView(R.id.icon)
    ImageView iconImageView;
    @BindView(R.id.title)
    TextView titleTextView;
    private PaymentOptionItem item;

    public ViewHolderPaymentOption(View itemView) {
        super(itemView);
    }


    @OnClick
    void click(){
        // Passes the row's layout position, not the item or its code, so the receiver must resolve
        // the option from that index.
        listener.onOptionSelected(getLayoutPosition());
    }


    @Override
    public void setDataOnView(Context context, Object itemObject){
        super.setDataOnView(context,itemObject);
        // The cast throws ClassCastException if the adapter binds any other item type to this
        // holder.
        item = (PaymentOptionItem) itemObject;
        listener = (PaymentOptionListener) getListener();

        iconImageView.setImageResource(item.getIconRes());
        titleTextView.setText(item.getTitle());
    }


}
