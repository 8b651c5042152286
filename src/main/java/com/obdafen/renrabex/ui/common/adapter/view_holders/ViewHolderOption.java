/*
 * Shows a name from a NameCodeItem. A tap on the hover view reports the row position and the
 * item's code to a TextItemClickListener. The visible label and the value sent back are different
 * fields of the same item.
 */
package com.obdafen.renrabex.ui.common.adapter.view_holders;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.obdafen.renrabex.ui.common.adapter.items.NameCodeItem;
import com.obdafen.renrabex.ui.common.adapter.base.GenericViewHolder;
import com.obdafen.renrabex.ui.common.adapter.listeners.TextItemClickListener;

import ma.renrabex.R;

public class ViewHolderOption extends GenericViewHolder {

    @BindView(R.id.title)
    TextView titleTextView;
    private NameCodeItem item;
    private TextItemClickListener listener;

    public ViewHolderOption(View v) {
        super(v);
    }

    @OnClick(R.id.hover)
    void click() {
        // Passes the code, not the displayed name.
        listener.itemClick(getLayoutPosition(), item.getCode());
    }

    @Override
    public void setDataOnView(Context context, Object object) {
        super.setDataOnView(context, object);
        this.item = (NameCodeItem) object;
        // Fetched on each bind, so it follows whatever the base holder supplies when the row is
        // reused.
        this.listener = (TextItemClickListener) getListener();
        titleTextView.setText(item.getName());
    }
}
