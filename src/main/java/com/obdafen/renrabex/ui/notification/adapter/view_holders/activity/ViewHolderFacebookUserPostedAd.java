/*
 * Shows a notification that a user posted an ad, with the username bold and black inside a
 * localized message. It sets a read or unread dot and loads the user's avatar. The bound item is
 * kept in kind so that a click can pass the product's bid to the listener's onSearchSubmitted.
 * setDataOnView must run first, because both listener and kind are assigned there.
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
import com.obdafen.renrabex.ui.notification.adapter.items.alerts.FacebookUserPostedAdItem;
import com.obdafen.renrabex.utils.async_image_loader.ImageLoader;
import com.obdafen.renrabex.utils.async_image_loader.ImageUrls;

import ma.renrabex.R;

public class ViewHolderFacebookUserPostedAd extends GenericViewHolder {


    @BindView(R.id.isReadIcon)
    ImageView isReadIcon;

    @BindView(R.id.avatar)
    ImageView avatarImageView;

    @BindView(R.id.title)
    TextView titleTextView;

    private DefaultNotificationListener listener;

    /**
     * Holds the last bound item; productClick takes the product's bid from its notification.
     */
    private FacebookUserPostedAdItem kind;


    public ViewHolderFacebookUserPostedAd(View itemView) {
        super(itemView);
    }


    @Override
    public void setDataOnView(Context context, Object data) {
        super.setDataOnView(context, data);
        kind = (FacebookUserPostedAdItem) data;
        listener = (DefaultNotificationListener) getListener();

        if (kind.getNotification().isRead()) {
            isReadIcon.setImageResource(R.drawable.notification_readed);
        } else {
            isReadIcon.setImageResource(R.drawable.icon_red_circle_active);
        }

        // The same username string is formatted into the message and searched for, so the span
        // positions match the formatted text.
        String usernameAlert = kind.getNotification().getUser().getUsername();

        String messageToShow = String.format(context.getString(R.string.facebook_friend_posted_ad), usernameAlert);

        //Find where username start
        int startIndex = messageToShow.indexOf(usernameAlert);


        // Example: with the format "%s posted an ad" and the username "seller9", startIndex is 0
        // and both spans cover [0, 7). If indexOf returns -1 because the name is absent, setSpan
        // throws.
        SpannableStringBuilder locationSnippetString = new SpannableStringBuilder(messageToShow);
        locationSnippetString.setSpan(new StyleSpan(Typeface.BOLD), startIndex, startIndex + usernameAlert.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Bold and black share one range, so the name is styled as a single unit.
        locationSnippetString.setSpan(new ForegroundColorSpan(Color.parseColor("#000000")), startIndex, startIndex + usernameAlert.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        titleTextView.setText(locationSnippetString);

        // The avatar is requested at medium size, and the no-user placeholder shows until it
        // loads.
        ImageLoader.getInstance().loadWithPlaceholder(context, ImageUrls.buildImageUrl(kind.getNotification().getUser().getAvatar(), ImageSize.medium),
                avatarImageView, R.drawable.no_user_place_holder);
    }

    /******Listeners******/
    @OnClick
    void productClick() {
        // This reads the product from the notification, not the user shown in the title.
        if (listener != null)
            listener.onSearchSubmitted(kind.getNotification().getProduct().getBid());
    }


}
