/*
 * Shows a notification row with the product's first image and a read or unread dot. A click passes
 * the product's bid to the listener's onTagSelected. setDataOnView stores both the listener and
 * the notification, and userClick reads both later.
 */
package com.obdafen.renrabex.ui.notification.adapter.view_holders.activity;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.obdafen.renrabex.model.ImageSize;
import com.obdafen.renrabex.models.Notification;
import com.obdafen.renrabex.ui.common.adapter.base.GenericViewHolder;
import com.obdafen.renrabex.ui.notification.adapter.DefaultNotificationListener;
import com.obdafen.renrabex.ui.notification.adapter.items.alerts.AlertItem;
import com.obdafen.renrabex.utils.async_image_loader.ImageLoader;
import com.obdafen.renrabex.utils.async_image_loader.ImageUrls;

import ma.renrabex.R;

public class ViewHolderAddMoreDetailsSellFaster extends GenericViewHolder {


    @BindView(R.id.imageProduct)
    ImageView imageProduct;

    @BindView(R.id.isReadIcon)
    ImageView isReadIcon;

    private DefaultNotificationListener listener;
    /**
     * Kept from the last bind so that userClick reports the product of the row as it is now shown.
     */
    private Notification notification;


    public ViewHolderAddMoreDetailsSellFaster(View itemView) {
        super(itemView);
    }


    @Override
    public void setDataOnView(Context context, Object data) {
        super.setDataOnView(context, data);

        // Only the AlertItem base type is needed here, because just getNotification() is used; a
        // different type makes the cast throw.
        AlertItem congratulationProductSoldAlert = (AlertItem) data;
        listener = (DefaultNotificationListener) getListener();
        notification = congratulationProductSoldAlert.getNotification();

        if (notification.isRead()) {
            isReadIcon.setImageResource(R.drawable.notification_readed);
        } else {
            isReadIcon.setImageResource(R.drawable.icon_red_circle_active);
        }

        // Uses the first image URL at medium size, so the product's URL list must be non-empty or
        // get(0) throws. The placeholder shows until the image loads.
        ImageLoader.getInstance().loadWithPlaceholder(context, ImageUrls.buildImageUrl(notification.getProduct().getImageURLs().get(0), ImageSize.medium),
                imageProduct, R.drawable.place_holder);


    }


    /******Listeners******/
    @OnClick
    void userClick() {
        // The listener null check does not cover notification, which is set in the same bind.
        if (listener != null)
           listener.onTagSelected(notification.getProduct().getBid());
    }

}
