/*
 * Shows a notification that a user liked a post: a read icon, the user's avatar, and a title
 * naming the user in bold black. setDataOnView stores the item and listener and fills the views. A
 * click passes the liking user's id to the listener's onErrorShown.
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
import com.obdafen.renrabex.ui.notification.adapter.items.alerts.UserLikedPostItem;
import com.obdafen.renrabex.utils.async_image_loader.ImageLoader;
import com.obdafen.renrabex.utils.async_image_loader.ImageUrls;

import ma.renrabex.R;

public class ViewHolderUserLikedPost extends GenericViewHolder {
    private DefaultNotificationListener notificationListener;
    @BindView(R.id.avatar)
    ImageView avatarImageView;
    @BindView(R.id.title)
    TextView titleTextView;
    @BindView(R.id.isReadIcon)
    ImageView isReadIcon;
    /**
     * Kept so userClick can read the user id after binding.
     */
    private UserLikedPostItem likedNotification;


    public ViewHolderUserLikedPost(View itemView) {
        super(itemView);
    }

    @Override
    public void setDataOnView(Context context, Object data) {
        super.setDataOnView(context, data);
        likedNotification = (UserLikedPostItem) data;
        notificationListener = (DefaultNotificationListener) getListener();

        if (likedNotification.getNotification().isRead()) {
            isReadIcon.setImageResource(R.drawable.notification_readed);
        } else {
            isReadIcon.setImageResource(R.drawable.icon_red_circle_active);
        }
        String username = likedNotification.getNotification().getUser().getUsername();
        // The string resource receives the username and a second argument, a surrogate-pair
        // character written as two UTF-16 escapes.
        String text = String.format(context.getString(R.string.user_liked_your_ad), username, "\uD83D\uDC9A");
        // Locates the username in the formatted text. The spans run from startIndex for
        // username.length() characters; for example, a 5-letter name at index 0 covers 0 to 5, end
        // exclusive.
        int startIndex = text.indexOf(username);
        Spannable spannable = new SpannableStringBuilder(text);
        spannable.setSpan(new StyleSpan(Typeface.BOLD), startIndex, startIndex + username.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannable.setSpan(new ForegroundColorSpan(Color.parseColor("#000000")), startIndex, startIndex + username.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        titleTextView.setText(spannable);
        // The avatar loads at medium size, with no_user_place_holder shown in the meantime.
        ImageLoader.getInstance().loadWithPlaceholder(context, ImageUrls.buildImageUrl(likedNotification.getNotification().getUser().getAvatar(), ImageSize.medium), avatarImageView, R.drawable.no_user_place_holder);
    }

    @OnClick
    void userClick() {
        // Taps are ignored when no listener was available at bind time.
        if (notificationListener != null) {
            notificationListener.onErrorShown(likedNotification.getNotification().getUser().getId());
        }
    }
}
