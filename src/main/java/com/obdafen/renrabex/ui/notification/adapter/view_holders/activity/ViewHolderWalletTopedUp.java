/*
 * Renders a wallet top-up notification. The bind step sets the read/unread icon and formats the
 * top-up amount into the title. It then overlays a centred coin drawable and bolds the amount.
 * Both spans are placed by searching the plain text for the amount's string form. A click on the
 * bound view calls the listener's close callback.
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
import com.obdafen.renrabex.ui.notification.adapter.items.alerts.WalletToppedUpItem;

import ma.renrabex.R;

public class ViewHolderWalletTopedUp extends GenericViewHolder {

    @BindView(R.id.title)
    TextView titleTextView;
    @BindView(R.id.isReadIcon)
    ImageView isReadIcon;
    private DefaultNotificationListener listener;
    private Notification notification;

    public ViewHolderWalletTopedUp(View itemView) {
        super(itemView);
    }

    @Override
    public void setDataOnView(Context context, Object item) {
        super.setDataOnView(context, item);
        WalletToppedUpItem vo = (WalletToppedUpItem) item;
        listener = (DefaultNotificationListener) getListener();
        notification = vo.getNotification();
        if (notification.isRead()) {
            isReadIcon.setImageResource(R.drawable.notification_readed);
        } else {
            isReadIcon.setImageResource(R.drawable.icon_red_circle_active);
        }

        StringBuilder text = new StringBuilder();

        text.append(String.format(context.getString(R.string.wallet_toped_up_babacash), notification.getAmountCoins()));

        Drawable mDrawable = ContextCompat.getDrawable(context, R.drawable.coin_boost);
        SpannableString spannableText = new SpannableString(text.toString());
        // Bounds are set to the intrinsic size before the span is built; a Drawable otherwise
        // starts with empty bounds.
        if (mDrawable != null) {
            mDrawable.setBounds(0, 0, mDrawable.getIntrinsicWidth(), mDrawable.getIntrinsicHeight());
        }
        // coin icon placed one character after the amount
        CenteredImageSpan span1 = new CenteredImageSpan(mDrawable);

        // Example: the amount 20 found at index 10 ends at 12, so the span covers 13 to 14. That
        // single character is replaced by the icon, and the character at 12 stays as a gap.
        spannableText.setSpan(span1, text.indexOf(String.valueOf(notification.getAmountCoins())) + String.valueOf
                (notification.getAmountCoins()).length() + 1, text.indexOf(String.valueOf(notification
                .getAmountCoins())) + String.valueOf(notification.getAmountCoins()).length() + 2, Spanned
                .SPAN_INCLUSIVE_EXCLUSIVE);
        String coins = String.valueOf(notification.getAmountCoins());
        // indexOf returns the first match, so the bold range is the first place the amount's
        // digits appear in the title.
        int startIndex = text.indexOf(coins);
        int endIndex = text.indexOf(coins) + coins.length();
        spannableText.setSpan(new StyleSpan(Typeface.BOLD), startIndex, endIndex, 0);
        titleTextView.setText(spannableText);


    }

    @OnClick
    void userClick() {
        // Clicks that arrive before any bind find a null listener and do nothing.
        if (listener != null)
            listener.onClose();
    }
}
