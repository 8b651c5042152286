/*
 * Shows a notification row with the sold product's first image and a read or unread dot. A click
 * on R.id.view calls the listener's onRetry. setDataOnView stores the listener that postClick
 * uses, and the product itself is only used locally to build the image URL.
 */
package com.obdafen.renrabex.ui.notification.adapter.view_holders.activity;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.obdafen.renrabex.model.ImageSize;
import com.obdafen.renrabex.models.Product;
import com.obdafen.renrabex.ui.common.adapter.base.GenericViewHolder;
import com.obdafen.renrabex.ui.notification.adapter.DefaultNotificationListener;
import com.obdafen.renrabex.ui.notification.adapter.items.alerts.CongratulationSoldItem;
import com.obdafen.renrabex.utils.async_image_loader.ImageLoader;
import com.obdafen.renrabex.utils.async_image_loader.ImageUrls;

import ma.renrabex.R;

public class ViewHolderCongratulationSoldItem extends GenericViewHolder {




    @BindView(R.id.imageProduct)
    ImageView imageProduct;

    @BindView(R.id.isReadIcon)
    ImageView isReadIcon;


    /**
     * Reassigned on every bind; it is null before the first bind, which postClick checks.
     */
    private DefaultNotificationListener listener;


    public ViewHolderCongratulationSoldItem(View itemView) {
        super(itemView);
    }




    /******Listeners******/
    @OnClick
    void postClick() {
        // onRetry takes no data from the row, so the click needs nothing but the listener.
        if (listener != null)
            listener.onRetry();
    }


    @Override
    public void setDataOnView(Context context, Object data) {
        super.setDataOnView(context, data);

        // data must be a CongratulationSoldItem, or the cast throws.
        CongratulationSoldItem congratulationProductSoldAlert = (CongratulationSoldItem) data;
        listener = (DefaultNotificationListener) getListener();
        // The product is local because postClick does not use it.
        Product product = congratulationProductSoldAlert.getNotification().getProduct();


        // The read flag picks one of two drawables for the status dot.
        if (congratulationProductSoldAlert.getNotification().isRead()) {
            isReadIcon.setImageResource(R.drawable.notification_readed);
        } else {
            isReadIcon.setImageResource(R.drawable.icon_red_circle_active);
        }


        // get(0) requires at least one image URL, or an exception is thrown. The image is
        // requested at medium size, and the placeholder shows until it loads.
        ImageLoader.getInstance().loadWithPlaceholder(context, ImageUrls.buildImageUrl(product.getImageURLs().get(0), ImageSize.medium),
                imageProduct, R.drawable.place_holder);

    }


}
