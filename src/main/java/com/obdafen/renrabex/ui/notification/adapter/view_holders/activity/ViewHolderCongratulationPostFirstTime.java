/*
 * Shows a notification row with a read or unread dot and two buttons. btn2 calls productClick,
 * which passes the product's bid to onSearchSubmitted, and btn1 calls adProductClick, which calls
 * onRetry. setDataOnView stores the listener and the product that these handlers need, so it must
 * run before either click has an effect.
 */
package com.obdafen.renrabex.ui.notification.adapter.view_holders.activity;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.obdafen.renrabex.models.Product;
import com.obdafen.renrabex.ui.common.adapter.base.GenericViewHolder;
import com.obdafen.renrabex.ui.notification.adapter.DefaultNotificationListener;
import com.obdafen.renrabex.ui.notification.adapter.items.alerts.CongratulationPostFirstTimeItem;

import ma.renrabex.R;

public class ViewHolderCongratulationPostFirstTime extends GenericViewHolder {




    @BindView(R.id.isReadIcon)
    ImageView isReadIcon;

    private DefaultNotificationListener listener;
    /**
     * Stored at bind time only so that productClick can read its bid.
     */
    private Product product;


    public ViewHolderCongratulationPostFirstTime(View itemView) {
        super(itemView);
    }


    /******Listeners******/
    @OnClick
    void productClick() {
        // Guards only the listener; product is assigned in the same bind, right after it.
        if (listener != null)
            listener.onSearchSubmitted(product.getBid());
    }

    @OnClick
    void adProductClick() {
        // onRetry takes no argument, so this button does not depend on the bound product.
        if (listener != null)
            listener.onRetry();
    }


    @Override
    public void setDataOnView(Context context, Object data) {
        super.setDataOnView(context, data);

        // data must be a CongratulationPostFirstTimeItem, or the cast throws.
        CongratulationPostFirstTimeItem congratulationProductSoldAlert = (CongratulationPostFirstTimeItem) data;
        listener = (DefaultNotificationListener) getListener();
        // The product is taken from the notification before the read check, and both come from the
        // same item.
        product = congratulationProductSoldAlert.getNotification().getProduct();


        if (congratulationProductSoldAlert.getNotification().isRead()) {
            isReadIcon.setImageResource(R.drawable.notification_readed);
        } else {
            isReadIcon.setImageResource(R.drawable.icon_red_circle_active);
        }


    }


}
