/*
 * Shows a labelled option with a checked or unchecked icon taken from a LabelValueItem. A tap on
 * the hover view reports the row position and the item's value to a TextItemClickListener. The
 * icon reflects item.isSelected() only at bind time, and the tap does not toggle it here.
 */
package com.obdafen.renrabex.ui.common.adapter.view_holders;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.obdafen.renrabex.ui.common.adapter.items.LabelValueItem;
import com.obdafen.renrabex.ui.common.adapter.base.GenericViewHolder;
import com.obdafen.renrabex.ui.common.adapter.listeners.TextItemClickListener;

import ma.renrabex.R;

public class ViewHolderCheckOption extends GenericViewHolder {

    @BindView(R.id.title)
    TextView titleTextView;
    @BindView(R.id.icon)
    ImageView iconImageView;

    private LabelValueItem item;
    private TextItemClickListener listener;

    public ViewHolderCheckOption(View v) {
        super(v);
    }

    @OnClick(R.id.hover)
    void click() {
        // getLayoutPosition gives the position as currently laid out, which can differ from the
        // adapter position while updates are pending.
        listener.itemClick(getLayoutPosition(), item.getValue());
    }

    @Override
    public void setDataOnView(Context context, Object object) {
        super.setDataOnView(context, object);
        this.item = (LabelValueItem) object;
        // Fetched on every bind, so a reused row calls the listener the base holder holds at that
        // moment.
        this.listener = (TextItemClickListener) getListener();
        titleTextView.setText(item.getLabel());
        iconImageView.setImageResource(item.isSelected() ? R.drawable.checked : R.drawable.unchecked);
    }
}
