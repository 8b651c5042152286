/*
 * Renders a notification that a product's boost has expired. The bind step stores the
 * notification, sets the read/unread icon and loads the product's first image with a placeholder.
 * It then builds a title in which the product name is bold and black. Two clickable views pass the
 * product's bid to the listener, one through onCategorySelected and one through onSortChanged.
 * Both handlers read the stored notification, so they act on the item bound last.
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
import com.obdafen.renrabex.ui.common.adapter.base.GenericViewHolder;
import com.obdafen.renrabex.ui.notification.adapter.DefaultNotificationListener;
import com.obdafen.renrabex.ui.notification.adapter.items.alerts.UserVasExpiredItem;
import com.obdafen.renrabex.utils.async_image_loader.ImageLoader;
import com.obdafen.renrabex.utils.async_image_loader.ImageUrls;

import ma.renrabex.R;

public class ViewHolderUserVasExpired extends GenericViewHolder {

    @BindView(R.id.title)
    TextView titleTextView;
    @BindView(R.id.imageProduct)
    ImageView imageProduct;
    @BindView(R.id.isReadIcon)
    ImageView isReadIcon;
    private DefaultNotificationListener listener;
    /**
     * Kept from the last bind so the click handlers can reach the product after setDataOnView
     * returns.
     */
    private Notification notification;

    public ViewHolderUserVasExpired(View itemView) {
        super(itemView);
    }

    @OnClick
    void boostClick() {
        if (listener != null) {
            listener.onCategorySelected(notification.getProduct().getBid());
        }
    }


    @Override
    public void setDataOnView(Context context, Object item) {
        super.setDataOnView(context, item);
        UserVasExpiredItem vo = (UserVasExpiredItem) item;
        listener = (DefaultNotificationListener) getListener();
        notification = vo.getNotification();
        if (notification.isRead()) {
            isReadIcon.setImageResource(R.drawable.notification_readed);
        } else {
            isReadIcon.setImageResource(R.drawable.icon_red_circle_active);
        }
        // Only the first URL in the product's image list is used, requested at medium size.
        String url = ImageUrls.buildImageUrl(notification.getProduct().getImageURLs().get(0),
                ImageSize.medium);
        ImageLoader.getInstance().loadWithPlaceholder(context, url, imageProduct, R.drawable.place_holder);
        String productName = notification.getProduct().getTitle();
        final String content = String.format(context.getString(R.string.your_boost_expired), productName);
        // The name is found in the formatted text, not assumed at a fixed offset, so the spans
        // follow it wherever the resource places it. For example, a 5-character name found at
        // index 12 gives the range 12 to 17.
        final int startIndex = content.indexOf(productName);
        final int endIndex = startIndex + productName.length();
        SpannableStringBuilder str = new SpannableStringBuilder(content);
        str.setSpan(new StyleSpan(Typeface.BOLD), startIndex, endIndex, Spannable
                .SPAN_EXCLUSIVE_EXCLUSIVE);
        // Both spans share the same exclusive range, so only the name's own characters turn bold
        // and black.
        str.setSpan(new ForegroundColorSpan(Color.parseColor("#000000")), startIndex, endIndex, Spannable
                .SPAN_EXCLUSIVE_EXCLUSIVE);
        titleTextView.setText(str);

    }

    @OnClick
    void userClick() {
        if (listener != null)
            listener.onSortChanged(notification.getProduct().getBid());
    }
}
