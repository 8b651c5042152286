/*
 * Shows a notification that a product has been sold: the product image, a read icon and a title
 * naming the product in bold black. setDataOnView keeps the item and listener and fills every
 * view. buttonClick then passes the product's bid to the listener's onMessageShown.
 */
package com.obdafen.renrabex.ui.notification.adapter.view_holders.activity;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.obdafen.renrabex.model.ImageSize;
import com.obdafen.renrabex.ui.common.adapter.base.GenericViewHolder;
import com.obdafen.renrabex.ui.notification.adapter.DefaultNotificationListener;
import com.obdafen.renrabex.ui.notification.adapter.items.alerts.UserMarkedSoldItem;
import com.obdafen.renrabex.utils.async_image_loader.ImageLoader;
import com.obdafen.renrabex.utils.async_image_loader.ImageUrls;

import ma.renrabex.R;

public class ViewHolderUserMarkedSold extends GenericViewHolder {
    @BindView(R.id.imageProduct)
    ImageView imageProduct;
    @BindView(R.id.title)
    TextView titleTextView;
    @BindView(R.id.isReadIcon)
    ImageView isReadIcon;

    private DefaultNotificationListener notificationListener;
    /**
     * Kept for buttonClick, which reads the product's bid from it after binding.
     */
    private UserMarkedSoldItem markedSoldNotification;


    public ViewHolderUserMarkedSold(View itemView) {
        super(itemView);
    }

    @OnClick
    void buttonClick() {
        // If the last bind provided no listener, the tap is ignored.
        if (notificationListener != null) {
            notificationListener.onMessageShown(markedSoldNotification.getNotification().getProduct().getBid());
        }
    }

    @Override
    public void setDataOnView(Context context, Object data) {
        super.setDataOnView(context, data);
        markedSoldNotification = (UserMarkedSoldItem) data;
        notificationListener = (DefaultNotificationListener) getListener();

        // Read notifications show notification_readed, and unread ones show the active red circle.
        if (markedSoldNotification.getNotification().isRead()) {
            isReadIcon.setImageResource(R.drawable.notification_readed);
        } else {
            isReadIcon.setImageResource(R.drawable.icon_red_circle_active);
        }
        String title = markedSoldNotification.getNotification().getProduct().getTitle();
        String text = String.format(context.getString(R.string.item_interests_you_sold), title);
        // The spans cover the first occurrence of the title in the formatted text; for example, a
        // 6-character title at index 12 is styled from 12 to 18, end exclusive.
        int startIndex = text.indexOf(title);
        Spannable spannable = new SpannableStringBuilder(text);
        spannable.setSpan(new StyleSpan(Typeface.BOLD), startIndex, startIndex + title.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannable.setSpan(new ForegroundColorSpan(Color.parseColor("#000000")), startIndex, startIndex + title.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        titleTextView.setText(spannable);
        // Loads the product's first image URL at medium size, with place_holder shown until it
        // arrives; the image list must not be empty.
        ImageLoader.getInstance().loadWithPlaceholder(context, ImageUrls.buildImageUrl(markedSoldNotification.getNotification().getProduct().getImageURLs().get(0), ImageSize.medium), imageProduct, R.drawable.place_holder);
    }
}
