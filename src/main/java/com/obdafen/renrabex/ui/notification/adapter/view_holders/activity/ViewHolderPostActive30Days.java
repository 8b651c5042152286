/*
 * Shows a notification about one of the user's listings. The row displays the product's first
 * image and a read/unread dot, and keeps the product so its two buttons can report the bid. The
 * button on btn1 calls onCategorySelected; the one on btn2 calls onTitleChanged; both send the
 * product's bid.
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
import com.obdafen.renrabex.ui.notification.adapter.items.alerts.PostActive30DaysItem;
import com.obdafen.renrabex.ui.notification.adapter.DefaultNotificationListener;
import com.obdafen.renrabex.utils.async_image_loader.ImageLoader;
import com.obdafen.renrabex.utils.async_image_loader.ImageUrls;

import ma.renrabex.R;

public class ViewHolderPostActive30Days extends GenericViewHolder {

    @BindView(R.id.isReadIcon)
    ImageView isReadIcon;

    @BindView(R.id.imageProduct)
    ImageView imageProduct;

    private DefaultNotificationListener listener;
    /**
     * Set in setDataOnView; both click handlers read it, so they rely on a prior bind.
     */
    private Product product;

    public ViewHolderPostActive30Days(View itemView) {
        super(itemView);
    }

    /**
     * Bound to btn1; does nothing without a listener.
     */
    @OnClick
    void clickBoost() {
        if (listener != null) {
            listener.onCategorySelected(product.getBid());
        }
    }

    /**
     * Bound to btn2; sends the same bid as clickBoost, but to onTitleChanged.
     */
    @OnClick
    void markSoldProduct() {
        if (listener != null) {
            listener.onTitleChanged(product.getBid());
        }
    }

    /**
     * data must be a PostActive30DaysItem, and its product needs at least one image URL because
     * get(0) is read below.
     */
    @Override
    public void setDataOnView(Context context, Object data) {
        super.setDataOnView(context, data);
        PostActive30DaysItem item = (PostActive30DaysItem) data;

        listener = (DefaultNotificationListener) getListener();

        product = item.getNotification().getProduct();

        if (item.getNotification().isRead()) isReadIcon.setImageResource(R.drawable.notification_readed);
        else isReadIcon.setImageResource(R.drawable.icon_red_circle_active);

        // Builds a medium-size URL from the first image; place_holder shows while it loads.
        ImageLoader.getInstance().loadWithPlaceholder(context,
                ImageUrls.buildImageUrl(product.getImageURLs().get(0), ImageSize.medium),
                imageProduct, R.drawable.place_holder);

    }
}
