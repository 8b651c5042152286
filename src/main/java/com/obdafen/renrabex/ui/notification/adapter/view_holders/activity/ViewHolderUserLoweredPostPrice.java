/*
 * Shows a notification that a product's price was lowered: the product image and a title with the
 * product name in bold black. setDataOnView saves the product and listener, loads the first image
 * and formats the title. A tap passes the product's bid to the listener's onSearchSubmitted.
 * Unlike the other holders here, it binds no read icon.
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
import com.obdafen.renrabex.models.Notification;
import com.obdafen.renrabex.models.Product;
import com.obdafen.renrabex.ui.common.adapter.base.GenericViewHolder;
import com.obdafen.renrabex.ui.notification.adapter.DefaultNotificationListener;
import com.obdafen.renrabex.ui.notification.adapter.items.alerts.UserLoweredPostPriceItem;
import com.obdafen.renrabex.utils.async_image_loader.ImageLoader;
import com.obdafen.renrabex.utils.async_image_loader.ImageUrls;

import ma.renrabex.R;

public class ViewHolderUserLoweredPostPrice extends GenericViewHolder {
    @BindView(R.id.imageProduct)
    ImageView imageProduct;
    @BindView(R.id.title)
    TextView titleTextView;
    /**
     * Saved on bind for use by userClick.
     */
    private Product product;
    private DefaultNotificationListener notificationListener;


    public ViewHolderUserLoweredPostPrice(View itemView) {
        super(itemView);
    }

    @Override
    public void setDataOnView(Context context, Object data) {
        super.setDataOnView(context, data);
        UserLoweredPostPriceItem userLoweredPostPriceItem = (UserLoweredPostPriceItem) data;
        Notification notification = userLoweredPostPriceItem.getNotification();
        product = notification.getProduct();
        notificationListener = (DefaultNotificationListener) getListener();

        // Needs at least one image URL; the first one is loaded at medium size, with place_holder
        // shown until it arrives.
        ImageLoader.getInstance().loadWithPlaceholder(context, ImageUrls.buildImageUrl(product.getImageURLs().get(0), ImageSize.medium), imageProduct, R.drawable.place_holder);

        String title = product.getTitle();
        String text = String.format(context.getString(R.string.user_lowered_price), title);
        // The bold and black spans cover the title where it first occurs in the formatted string;
        // for example, a title of length 10 found at index 7 is styled from 7 to 17.
        int startIndex = text.indexOf(title);
        Spannable spannable = new SpannableStringBuilder(text);
        spannable.setSpan(new StyleSpan(Typeface.BOLD), startIndex, startIndex + title.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannable.setSpan(new ForegroundColorSpan(Color.parseColor("#000000")), startIndex, startIndex + title.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        titleTextView.setText(spannable);
    }

    @OnClick
    void userClick() {
        // If no listener was set at bind time, the tap does nothing.
        if (notificationListener != null) {
            notificationListener.onSearchSubmitted(product.getBid());
        }
    }
}
