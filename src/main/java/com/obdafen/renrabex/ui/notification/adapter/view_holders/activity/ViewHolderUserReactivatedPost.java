/*
 * Shows an alert that the user's product has been reactivated. setDataOnView marks the row read or
 * unread, writes a message with the product title in bold black, and loads the product's first
 * image at medium size. A tap sends the product's bid to the listener's search callback. The item
 * is kept in a field because userClick reads the product from it later, so setDataOnView must run
 * first.
 */
package com.obdafen.renrabex.ui.notification.adapter.view_holders.activity;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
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
import com.obdafen.renrabex.ui.notification.adapter.items.alerts.UserReactivatedPostItem;
import com.obdafen.renrabex.utils.async_image_loader.ImageLoader;
import com.obdafen.renrabex.utils.async_image_loader.ImageUrls;

import ma.renrabex.R;

public class ViewHolderUserReactivatedPost extends GenericViewHolder {
    @BindView(R.id.imageProduct)
    ImageView imageProduct;
    @BindView(R.id.title)
    TextView titleTextView;
    @BindView(R.id.isReadIcon)
    ImageView isReadIcon;
    private DefaultNotificationListener listener;
    /**
     * Set on each setDataOnView call and read back by userClick.
     */
    private UserReactivatedPostItem item;

    public ViewHolderUserReactivatedPost(View itemView) {
        super(itemView);

    }

    @Override
    public void setDataOnView(Context context, Object data) {
        super.setDataOnView(context, data);
        // Kept in a field so userClick can reach the product. The data must be a
        // UserReactivatedPostItem, or the cast throws.
        item = (UserReactivatedPostItem) data;

        listener = (DefaultNotificationListener) getListener();

        // Both branches set a drawable, so a recycled row never keeps a stale read state.
        if (item.getNotification().isRead()) {
            isReadIcon.setImageResource(R.drawable.notification_readed);
        } else {
            isReadIcon.setImageResource(R.drawable.icon_red_circle_active);
        }

        String title = item.getNotification().getProduct().getTitle();
        String msg = context.getString(R.string.item_was_reactivated);

        // The product title fills the template's format placeholder.
        msg = String.format(msg, title);

        // indexOf returns the first match. For example, formatting a template "%s is back" with
        // title "Bike" gives "Bike is back", so startPos is 0 and the spans below cover 0 to 4. If
        // the same text also appeared earlier in the template, the styling would land on that
        // earlier copy.
        int startPos = msg.indexOf(title);


        SpannableStringBuilder spannableString = new SpannableStringBuilder(msg);
        StyleSpan styleSpan = new StyleSpan(Typeface.BOLD);
        // EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge of the title out of the bold
        // range.
        spannableString.setSpan(styleSpan, startPos, startPos + title.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // A second span over the same range colours the title black on top of the bold style.
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#000000")), startPos, startPos + title.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        titleTextView.setText(spannableString);

        // Only the first image URL is used; the placeholder drawable shows until the medium-size
        // image has loaded.
        String imageUrl = item.getNotification().getProduct().getImageURLs().get(0);
        ImageLoader.getInstance().loadWithPlaceholder(context, ImageUrls.buildImageUrl(imageUrl, ImageSize.medium), imageProduct, R.drawable.place_holder);
    }

    @OnClick(R.id.view)
    void userClick() {
        if (listener != null) {
            // The product is read again from the item stored by the most recent setDataOnView.
            listener.onSearchSubmitted(item.getNotification().getProduct().getBid());
        }
    }
}
