/*
 * Shows a notification row saying a coin amount was earned. setDataOnView sets a read or unread
 * dot and formats a localized message around the coin amount. It then bolds the amount and puts a
 * coin image on a character just after it. It also keeps the adapter's listener so that a click on
 * the row can call onScrollTop. The paired _ViewBinding class fills the view fields and routes the
 * click, and a click does nothing until the first setDataOnView has stored the listener.
 */
package com.obdafen.renrabex.ui.notification.adapter.view_holders.activity;

import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.obdafen.renrabex.models.Notification;
import com.obdafen.renrabex.ui.common.adapter.base.GenericViewHolder;
import com.obdafen.renrabex.ui.common.views.CenteredImageSpan;
import com.obdafen.renrabex.ui.notification.adapter.DefaultNotificationListener;
import com.obdafen.renrabex.ui.notification.adapter.items.alerts.InvitedFriendsReceivedTokensItem;

import ma.renrabex.R;

public class ViewHoderInvitedFriendsReceivedTokens extends GenericViewHolder {


    @BindView(R.id.description)
    TextView descriptionTextView;

    @BindView(R.id.isReadIcon)
    ImageView isReadIcon;

    /**
     * Set on every bind from getListener(), so after recycling it always belongs to the current
     * adapter; it stays null before the first bind.
     */
    private DefaultNotificationListener listener;


    public ViewHoderInvitedFriendsReceivedTokens(View itemView) {
        super(itemView);
    }


    @Override
    public void setDataOnView(Context context, Object data) {
        super.setDataOnView(context, data);

        // data must be an InvitedFriendsReceivedTokensItem, or the cast throws.
        InvitedFriendsReceivedTokensItem tokensAlert = (InvitedFriendsReceivedTokensItem) data;
        listener = (DefaultNotificationListener) getListener();


        Notification notification = tokensAlert.getNotification();

        // The read state only picks between two drawables; the description text is the same
        // whether the row is read or unread.
        if (notification.isRead()) {
            isReadIcon.setImageResource(R.drawable.notification_readed);
        } else {
            isReadIcon.setImageResource(R.drawable.icon_red_circle_active);
        }


        StringBuilder moneyForInvitationStringBuilder = new StringBuilder();
        // The localized format receives the coin amount, and the result is kept in a StringBuilder
        // so that indexOf can later find where the amount's digits landed.
        moneyForInvitationStringBuilder.append(String.format(context.getString(R.string.felicitations_earned_bonus), notification.getAmountCoins()));

        Drawable coinImageDrawable = ContextCompat.getDrawable(context, R.drawable.coin_boost);

        SpannableString iconString = new SpannableString(moneyForInvitationStringBuilder.toString());

        // The bounds come from the drawable's intrinsic size; if getDrawable returns null, the
        // span is still built with a null drawable.
        if (coinImageDrawable != null)
            coinImageDrawable.setBounds(0, 0, coinImageDrawable.getIntrinsicWidth(), coinImageDrawable.getIntrinsicHeight());

        // The coin icon goes on the character one position after the amount
        CenteredImageSpan centeredImageSpan = new CenteredImageSpan(coinImageDrawable);

        // Worked example: for the message "Won 50 X", the digits "50" start at 4 and have length
        // 2, so the image span covers [7, 8) and replaces the "X" while skipping the space. This
        // relies on the format putting exactly one character between the amount and the icon slot.
        iconString.setSpan(centeredImageSpan, moneyForInvitationStringBuilder.indexOf(String.valueOf(notification.getAmountCoins())) + String.valueOf(notification.getAmountCoins()).length() + 1, moneyForInvitationStringBuilder.indexOf(String.valueOf(notification.getAmountCoins())) + String.valueOf(notification.getAmountCoins()).length() + 2, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);


        String amountTokensStr = String.valueOf(notification.getAmountCoins());

        // indexOf finds the first occurrence of the digits, so the bold range follows the same
        // position the image span was computed from.
        int amountTokensStart = moneyForInvitationStringBuilder.indexOf(amountTokensStr);
        int amountTokensEnd = moneyForInvitationStringBuilder.indexOf(amountTokensStr) + amountTokensStr.length();
        iconString.setSpan(new StyleSpan(Typeface.BOLD), amountTokensStart, amountTokensEnd, 0);


        descriptionTextView.setText(iconString);


    }


    /******Listeners******/
    @OnClick
    void userClick() {
        // The listener is null until setDataOnView has run.
        if (listener != null)
            listener.onScrollTop();
    }


}
