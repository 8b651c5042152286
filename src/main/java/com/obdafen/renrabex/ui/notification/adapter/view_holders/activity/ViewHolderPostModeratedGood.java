/*
 * Shows a notification that a listing was approved, with the product's first image and a
 * read/unread dot. It keeps the product from the last bind so a tap can send that product's bid to
 * onSearchSubmitted.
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
import com.obdafen.renrabex.ui.notification.adapter.items.alerts.PostModeratedGoodItem;
import com.obdafen.renrabex.ui.notification.adapter.DefaultNotificationListener;
import com.obdafen.renrabex.utils.async_image_loader.ImageLoader;
import com.obdafen.renrabex.utils.async_image_loader.ImageUrls;

import ma.renrabex.R;

public class ViewHolderPostModeratedGood extends GenericViewHolder {

    @BindView(R.id.isReadIcon)
    ImageView isReadIcon;

    @BindView(R.id.imageProduct)
    ImageView imageProduct;

    private DefaultNotificationListener listener;
    /**
     * Set in setDataOnView; clickProduct reads it, so a bind must come first.
     */
    private Product product;

    public ViewHolderPostModeratedGood(View itemView) {
        super(itemView);
    }

    /**
     * Does nothing until a bind has set the listener.
     */
    @OnClick
    void clickProduct() {
        if (listener != null) {
            listener.onSearchSubmitted(product.getBid());
        }
    }

    /**
     * data must be a PostModeratedGoodItem, and its product needs at least one image URL because
     * get(0) is read below.
     */
    @Override
    public void setDataOnView(Context context, Object data) {
        super.setDataOnView(context, data);
        PostModeratedGoodItem item = (PostModeratedGoodItem) data;

        listener = (DefaultNotificationListener) getListener();

        product = item.getNotification().getProduct();

        if (item.getNotification().isRead()) isReadIcon.setImageResource(R.drawable.notification_readed);
        else isReadIcon.setImageResource(R.drawable.icon_red_circle_active);

        // Loads the medium-size version of the first image, with place_holder shown while it
        // loads.
        ImageLoader.getInstance().loadWithPlaceholder(context,
                ImageUrls.buildImageUrl(product.getImageURLs().get(0), ImageSize.medium),
                imageProduct, R.drawable.place_holder);

    }
}
