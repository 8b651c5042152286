/*
 * Shows a ProductAttributeItem's name and value in two labels. A tap, which the binding class
 * wires to the row's hover view, reports the item's unit to the listener through onHeaderClick.
 */
package com.obdafen.renrabex.ui.product_create_edit.adapter.view_holders;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.obdafen.renrabex.ui.common.adapter.base.GenericViewHolder;
import com.obdafen.renrabex.ui.feed.adapter.DefaultFeedListener;
import com.obdafen.renrabex.ui.product_create_edit.adapter.items.ProductAttributeItem;

import ma.renrabex.R;

public class ViewHolderProductAttribute extends GenericViewHolder {

    @BindView(R.id.title)
    TextView titleTextView;

    @BindView(R.id.value)
    TextView valueTextView;

    private ProductAttributeItem item;
    private DefaultFeedListener listener;

    public ViewHolderProductAttribute(View itemView) {
        super(itemView);
    }

    @OnClick
    void click() {
        // Relies on setDataOnView having run; before the first bind, both item and listener are
        // null.
        listener.onHeaderClick(item.getUnit());
    }

    @Override
    public void setDataOnView(Context context, Object data) {
        super.setDataOnView(context, data);
        item = (ProductAttributeItem) data;
        listener = (DefaultFeedListener) getListener();
        titleTextView.setText(item.getName());
        valueTextView.setText(item.getValue());
    }
}
