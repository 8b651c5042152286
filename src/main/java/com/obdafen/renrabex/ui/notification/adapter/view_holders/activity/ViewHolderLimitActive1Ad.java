/*
 * Shows a notification that a single listing hit its limit. The row has a title and description
 * chosen by category, the limited item's first image, a read/unread dot, and a button label chosen
 * from the session user's store status. click tests that status in the same order as the label, so
 * the label matches the callback a tap triggers.
 */
package com.obdafen.renrabex.ui.notification.adapter.view_holders.activity;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.obdafen.renrabex.model.ImageSize;
import com.obdafen.renrabex.models.Notification;
import com.obdafen.renrabex.models.ProductCategoryLimit;
import com.obdafen.renrabex.session.SessionManager;
import com.obdafen.renrabex.ui.common.adapter.base.GenericViewHolder;
import com.obdafen.renrabex.ui.notification.adapter.items.alerts.LimitActiveFirstAdItem;
import com.obdafen.renrabex.ui.notification.adapter.DefaultNotificationListener;
import com.obdafen.renrabex.utils.async_image_loader.ImageLoader;
import com.obdafen.renrabex.utils.async_image_loader.ImageUrls;

import ma.renrabex.R;

public class ViewHolderLimitActive1Ad extends GenericViewHolder {

    @BindView(R.id.titleTop)
    TextView titleTopTextView;

    @BindView(R.id.description)
    TextView descriptionTextView;

    @BindView(R.id.titleBtn)
    TextView titleBtnTextView;

    @BindView(R.id.imageProduct)
    ImageView imageProduct;

    @BindView(R.id.isReadIcon)
    ImageView isReadIcon;

    /**
     * Refreshed on every bind; click does nothing while it is null.
     */
    private DefaultNotificationListener listener;

    public ViewHolderLimitActive1Ad(View itemView) {
        super(itemView);
    }

    /**
     * Bound to R.id.view. Store users call onDismiss; otherwise users with a store trial available
     * call onPageLoaded; otherwise onReset is called. Each branch returns at once.
     */
    @OnClick
    void click() {
        if (listener != null) {
            if (SessionManager.getInstance().getUser().isStore()) {
                listener.onDismiss();
                return;
            } else if (SessionManager.getInstance().getUser().isStoreTrialAvailable()) {
                listener.onPageLoaded();
                return;
            } else {
                listener.onReset();
                return;
            }
        }
    }

    /**
     * data must be a LimitActiveFirstAdItem. The title, description and image are set only when
     * the notification carries a ProductCategoryLimit; without one, those views are not touched.
     */
    @Override
    public void setDataOnView(Context context, Object data) {
        super.setDataOnView(context, data);
        listener = (DefaultNotificationListener) getListener();

        final Notification notification = ((LimitActiveFirstAdItem) data).getNotification();

        ProductCategoryLimit productCategoryLimit = notification.getProductCategoryLimit();
        if (productCategoryLimit != null) {
            // "05" is the cars category
            if (productCategoryLimit.getCategoryId().equals("05")) {
                // The counts 5 and 15 are fixed in code and fed into the localized format strings.
                titleTopTextView.setText(String.format(context.getString(R.string.vous_avez_atteint_la_limite_des_cars_en_ligne), 5));
                descriptionTextView.setText(R.string.essaye_gratuit_store_post_cars);

            } else {
                titleTopTextView.setText(String.format(context.getString(R.string.vous_avez_atteint_la_limite_des_articles_en_ligne), 15));
                descriptionTextView.setText(R.string.essaye_gratuit_store_post_articles);
            }

            // Uses only the first URL of the item's image list at medium size, so the item needs
            // at least one image URL. place_holder shows until the image loads.
            ImageLoader.getInstance().loadWithPlaceholder(context,
                    ImageUrls.buildImageUrl(productCategoryLimit.getItem().getImageURLs().get(0), ImageSize.medium),
                    imageProduct, R.drawable.place_holder);
        }

        // Every notification holder in this package picks between the same two drawables based on
        // isRead.
        if (notification.isRead()) isReadIcon.setImageResource(R.drawable.notification_readed);
        else isReadIcon.setImageResource(R.drawable.icon_red_circle_active);

        // The order matches click: store status first, then trial availability, then the default
        // label.
        if(SessionManager.getInstance().getUser().isStore())
            titleBtnTextView.setText(R.string.open_store);
        else if (SessionManager.getInstance().getUser().isStoreTrialAvailable()) {
                titleBtnTextView.setText(R.string.try_trial);
            } else
                titleBtnTextView.setText(R.string.open_store_);
    }
}
