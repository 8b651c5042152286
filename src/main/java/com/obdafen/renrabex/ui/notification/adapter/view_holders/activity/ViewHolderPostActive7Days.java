/*
 * Shows a notification about one of the user's listings, with the product's first image and a
 * read/unread dot. The holder keeps the whole item and reads the product through it when a button
 * is tapped. The button on btn1 sends the product's bid to onCategorySelected; the one on btn2
 * sends the product itself to onProductSelected.
 */
package com.obdafen.renrabex.ui.notification.adapter.view_holders.activity;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.obdafen.renrabex.model.ImageSize;
import com.obdafen.renrabex.ui.common.adapter.base.GenericViewHolder;
import com.obdafen.renrabex.ui.notification.adapter.items.alerts.PostActive7DaysItem;
import com.obdafen.renrabex.ui.notification.adapter.DefaultNotificationListener;
import com.obdafen.renrabex.utils.async_image_loader.ImageLoader;
import com.obdafen.renrabex.utils.async_image_loader.ImageUrls;

import ma.renrabex.R;

public class ViewHolderPostActive7Days extends GenericViewHolder {

    @BindView(R.id.isReadIcon)
    ImageView isReadIcon;

    @BindView(R.id.imageProduct)
    ImageView imageProduct;

    /**
     * Replaced on each bind, so clicks always act on the latest bound notification.
     */
    private PostActive7DaysItem item;
    private DefaultNotificationListener listener;

    public ViewHolderPostActive7Days(View itemView) {
        super(itemView);
    }

    /**
     * Bound to btn1; sends the bid, not the product.
     */
    @OnClick
    void clickBoost() {
        if (listener != null) {
            listener.onCategorySelected(item.getNotification().getProduct().getBid());
        }
    }

    /**
     * Bound to btn2; sends the whole Product object.
     */
    @OnClick
    void clickShare() {
        if (listener != null) {
            listener.onProductSelected(item.getNotification().getProduct());
        }
    }

    /**
     * data must be a PostActive7DaysItem, and the product needs at least one image URL because
     * get(0) is read below.
     */
    @Override
    public void setDataOnView(Context context, Object data) {
        super.setDataOnView(context, data);
        item = (PostActive7DaysItem) data;

        listener = (DefaultNotificationListener) getListener();

        if (item.getNotification().isRead()) isReadIcon.setImageResource(R.drawable.notification_readed);
        else isReadIcon.setImageResource(R.drawable.icon_red_circle_active);

        // Medium-size URL from the first image; place_holder shows until the load finishes.
        ImageLoader.getInstance().loadWithPlaceholder(context,
                ImageUrls.buildImageUrl(item.getNotification().getProduct().getImageURLs().get(0), ImageSize.medium),
                imageProduct, R.drawable.place_holder);

    }
}
