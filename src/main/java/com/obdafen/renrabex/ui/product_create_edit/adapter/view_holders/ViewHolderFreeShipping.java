/*
 * Shows a FreeShippingItem as a switch and writes every toggle back into the item's enabled flag.
 */
package com.obdafen.renrabex.ui.product_create_edit.adapter.view_holders;

import android.content.Context;
import android.view.View;
import android.widget.CompoundButton;

import butterknife.BindView;

import com.obdafen.renrabex.ui.common.adapter.base.GenericViewHolder;
import com.obdafen.renrabex.ui.common.views.CustomColorSwitchCompat;
import com.obdafen.renrabex.ui.product_create_edit.adapter.items.FreeShippingItem;

import ma.renrabex.R;

public class ViewHolderFreeShipping extends GenericViewHolder {

    @BindView(R.id.switchCompat)
    CustomColorSwitchCompat switchCompat;

    private FreeShippingItem item;

    public ViewHolderFreeShipping(View itemView) {
        super(itemView);
    }

    private void onSwitchChecked(CompoundButton buttonView, boolean isChecked) {
        item.setEnabled(isChecked);

    }

    @Override
    public void setDataOnView(Context context, Object data) {
        super.setDataOnView(context, data);
        item = (FreeShippingItem) data;
        // On a rebind, the listener from the previous bind is still attached. Because item already
        // points at the new data, setChecked only writes back the new item's own value.
        switchCompat.setChecked(item.isEnabled());
        switchCompat.setOnCheckedChangeListener(this::onSwitchChecked);
    }
}
