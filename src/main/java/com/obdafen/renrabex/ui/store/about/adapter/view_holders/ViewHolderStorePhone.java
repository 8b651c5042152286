/*
 * Binds a PhoneItem into the phone row and reports taps on the root view to the AboutStoreListener
 * as onPhoneClick with that item's phone string.
 */
package com.obdafen.renrabex.ui.store.about.adapter.view_holders;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.obdafen.renrabex.ui.common.adapter.base.GenericViewHolder;
import com.obdafen.renrabex.ui.store.about.adapter.AboutStoreListener;
import com.obdafen.renrabex.ui.store.about.adapter.items.PhoneItem;

import ma.renrabex.R;

public class ViewHolderStorePhone extends GenericViewHolder {
    private AboutStoreListener listener;
    private PhoneItem item;


    @BindView(R.id.phoneNumber)
    TextView phoneTextView;


    public ViewHolderStorePhone(View view) {
        super(view);
    }


    @OnClick(R.id.root)
    void itemClick() {
        // The listener is null when the adapter had none set, and the tap then does nothing.
        if (listener != null) {
            listener.onPhoneClick(item.getPhone());
        }
    }

    @Override
    public void setDataOnView(Context ctx, Object object) {
        super.setDataOnView(ctx, object);
        // Read from the base holder, which the adapter sets just before this call, so a recycled
        // holder always uses the current listener.
        listener = (AboutStoreListener) getListener();
        item = (PhoneItem) object;
         phoneTextView.setText(item.getPhone());
    }


}
