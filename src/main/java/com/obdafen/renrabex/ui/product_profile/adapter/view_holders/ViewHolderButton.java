/*
 * Binds a button row that shows a placeholder state until real data arrives. Taps go to the
 * listener's onViewAllClicked only when the bound item is not a placeholder.
 */
package com.obdafen.renrabex.ui.product_profile.adapter.view_holders;

import android.content.Context;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.renrabex.baseutility.utils.Button;
import com.obdafen.renrabex.ui.common.adapter.base.GenericViewHolder;
import com.obdafen.renrabex.ui.product_profile.adapter.ProductProfileListener;
import com.obdafen.renrabex.ui.product_profile.adapter.items.ButtonItem;

import ma.renrabex.R;

public class ViewHolderButton extends GenericViewHolder {

    private ProductProfileListener listener;
    private ButtonItem buttonData;
    @BindView(R.id.btnSell)
    Button button;

    public ViewHolderButton(View itemView) {
        super(itemView);

    }

    @OnClick
    void sellClick() {
        // Relies on setDataOnView having run first, since buttonData and listener are only set
        // there.
        if (!buttonData.isPlaceHolder())
            listener.onViewAllClicked();

    }


    @Override
    public void setDataOnView(Context context, Object data) {
        super.setDataOnView(context, data);
        buttonData = (ButtonItem) data;
        listener = (ProductProfileListener) getListener();

        // Each bind sets the placeholder state explicitly, so a recycled holder does not keep the
        // previous item's state.
        if (buttonData.isPlaceHolder()) {
            button.showPlaceholder();
        } else button.hidePlaceholder();

    }


}
