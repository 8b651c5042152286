/*
 * Address row. Binding stores the listener and the LocationItem and writes the location's country
 * and city into the address text. Tapping the pin reports the tag "location" through the
 * listener's onTextChanged, and the tap is ignored until a bind has supplied a listener.
 */
package com.obdafen.renrabex.ui.become_store.adapter.view_holders;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.obdafen.renrabex.ui.common.adapter.base.GenericViewHolder;
import com.obdafen.renrabex.ui.become_store.adapter.items.LocationItem;
import com.obdafen.renrabex.ui.login.adapter.DefaultLoginListener;

import ma.renrabex.R;

public class ViewHolderChooseAddress extends GenericViewHolder {

    @BindView(R.id.address)
    TextView addressTextView;

    private DefaultLoginListener listener;

    private LocationItem locationItem;

    public ViewHolderChooseAddress(View itemView) {
        super(itemView);
    }

    /**
     * The fixed tag is the only data passed, so the receiver must tell this action apart by the
     * tag alone.
     */
    @OnClick(R.id.pinLocation)

    void locationClick() {
        if (listener != null) {
            listener.onTextChanged("location");
        }
    }

    @Override
    public void setDataOnView(Context context, Object object) {
        super.setDataOnView(context, object);
        listener = (DefaultLoginListener) getListener();
        locationItem = (LocationItem) object;
        if (locationItem.getLocation() != null) {
            // Example: country "A" and city "B" give "A , B"; with no location the text is left as
            // it was.
            addressTextView.setText(locationItem.getLocation().getCountry() + " , " + locationItem.getLocation().getCity());
        }
    }

}
