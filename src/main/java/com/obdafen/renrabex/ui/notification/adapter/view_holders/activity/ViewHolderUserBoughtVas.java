/*
 * Shows a notification about a product with a boost level: a read icon, the product image, and
 * boost and featured badges. setDataOnView stores the product and listener, sets the icon, picks
 * badge visibility from the product's boost type and loads the first image. userClick then sends
 * the stored product's bid to the listener's onSortChanged.
 */
package com.obdafen.renrabex.ui.notification.adapter.view_holders.activity;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.obdafen.renrabex.model.BoostLevel;
import com.obdafen.renrabex.model.ImageSize;
import com.obdafen.renrabex.models.Notification;
import com.obdafen.renrabex.models.Product;
import com.obdafen.renrabex.ui.common.adapter.base.GenericViewHolder;
import com.obdafen.renrabex.ui.notification.adapter.DefaultNotificationListener;
import com.obdafen.renrabex.ui.notification.adapter.items.alerts.UserBoughtVasItem;
import com.obdafen.renrabex.utils.async_image_loader.ImageLoader;
import com.obdafen.renrabex.utils.async_image_loader.ImageUrls;

import ma.renrabex.R;

public class ViewHolderUserBoughtVas extends GenericViewHolder {
    @BindView(R.id.imageProduct)
    ImageView imageProduct;
    @BindView(R.id.isReadIcon)
    ImageView isReadIcon;
    @BindView(R.id.boostView)
    View boostView;
    @BindView(R.id.featuredView)
    View featuredView;
    private Product product;
    private DefaultNotificationListener notificationListener;


    public ViewHolderUserBoughtVas(View itemView) {
        super(itemView);
    }

    @Override
    public void setDataOnView(Context context, Object data) {
        super.setDataOnView(context, data);
        UserBoughtVasItem userBoughtVasItem = (UserBoughtVasItem) data;
        notificationListener = (DefaultNotificationListener) getListener();
        Notification notification = userBoughtVasItem.getNotification();
        // Kept in a field because userClick needs its bid after binding.
        product = notification.getProduct();
        if (notification.isRead()) {
            isReadIcon.setImageResource(R.drawable.notification_readed);
        } else {
            isReadIcon.setImageResource(R.drawable.icon_red_circle_active);
        }
        // A boost product shows only boostView, a featured product shows only featuredView, and
        // any other boost type shows both.
        if (product.getBoostType() == BoostLevel.boost) {
            boostView.setVisibility(View.VISIBLE);
            featuredView.setVisibility(View.GONE);
        } else if (product.getBoostType() == BoostLevel.featured) {
            boostView.setVisibility(View.GONE);
            featuredView.setVisibility(View.VISIBLE);
        } else {
            boostView.setVisibility(View.VISIBLE);
            featuredView.setVisibility(View.VISIBLE);
        }
        // Loads the first image URL at medium size, with place_holder shown until it arrives;
        // get(0) needs a non-empty image list.
        ImageLoader.getInstance().loadWithPlaceholder(context, ImageUrls.buildImageUrl(product.getImageURLs().get(0), ImageSize.medium), imageProduct, R.drawable.place_holder);


    }

    @OnClick
    void userClick() {
        // Relies on setDataOnView having run first, since both notificationListener and product
        // are set there.
        notificationListener.onSortChanged(product.getBid());
    }
}
