/*
 * Shows a notification that a listing was rejected. It formats a localized title around the
 * product's refuse reason, makes that reason bold and black, sets the read/unread dot and loads
 * the product's first image. Any tap on R.id.view calls the listener's onRetry.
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
import com.obdafen.renrabex.ui.notification.adapter.items.alerts.PostModeratedBadItem;
import com.obdafen.renrabex.ui.notification.adapter.DefaultNotificationListener;
import com.obdafen.renrabex.utils.async_image_loader.ImageLoader;
import com.obdafen.renrabex.utils.async_image_loader.ImageUrls;

import ma.renrabex.R;

public class ViewHolderPostModeratedBad extends GenericViewHolder {

    @BindView(R.id.imageProduct)
    ImageView imageProduct;

    @BindView(R.id.title)
    TextView titleTextView;

    @BindView(R.id.isReadIcon)
    ImageView isReadIcon;


    private DefaultNotificationListener listener;
    /**
     * Kept from the last bind; only setDataOnView reads it.
     */
    private PostModeratedBadItem item;

    public ViewHolderPostModeratedBad(View itemView) {
        super(itemView);
    }

    /**
     * data must be a PostModeratedBadItem.
     */
    @Override
    public void setDataOnView(Context context, Object data) {
        super.setDataOnView(context, data);
        item = (PostModeratedBadItem) data;
        listener = (DefaultNotificationListener) getListener();

        if (item.getNotification().isRead()) isReadIcon.setImageResource(R.drawable.notification_readed);
        else isReadIcon.setImageResource(R.drawable.icon_red_circle_active);

            // The reason is both inserted into the title and searched for afterwards to place the
            // spans.
            String contentString = item.getNotification().getProduct().getRefuseReason();

            // Two format arguments: the refuse reason first, then a Unicode symbol escape.
            String titletxt = String.format(context.getString(R.string.ad_was_rejected), contentString, "\u26A0\uFE0F");
            // indexOf returns the first occurrence of the reason. For a title "Rejected: blurry
            // photo" with reason "blurry photo", index is 10, so both spans cover characters 10 to
            // 22.
            int index = titletxt.indexOf(contentString);
            SpannableStringBuilder contentSpannableString = new SpannableStringBuilder(titletxt);
            // SPAN_EXCLUSIVE_EXCLUSIVE keeps the style from spreading to text inserted at either
            // edge of the reason.
            contentSpannableString.setSpan(new StyleSpan(Typeface.BOLD), index, index + contentString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            // Color.parseColor turns "#000000" into opaque black.
            contentSpannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#000000")), index, index + contentString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            titleTextView.setText(contentSpannableString);

            // Needs at least one image URL; the medium-size version of the first one is loaded,
            // with place_holder meanwhile.
            ImageLoader.getInstance().loadWithPlaceholder(context,
                    ImageUrls.buildImageUrl(item.getNotification().getProduct().getImageURLs().get(0), ImageSize.medium),
                    imageProduct, R.drawable.place_holder);
    }

    /**
     * Bound to R.id.view; ignored until a bind has set the listener.
     */
    @OnClick
    void userClick() {
        if (listener != null) {
            listener.onRetry();
        }
    }

}
