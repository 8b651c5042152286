/*
 * Renders a wallet top-up notification that also reports coins. The bind step reads the wallet
 * coin record from the notification. It builds a title from the formatted amount, the currency and
 * the coin count in parentheses. It then overlays a centred coin icon after the count and bolds
 * the count. A click on the bound view calls the listener's close callback.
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
import com.obdafen.renrabex.models.WalletCoin;
import com.obdafen.renrabex.ui.common.adapter.base.GenericViewHolder;
import com.obdafen.renrabex.ui.common.views.CenteredImageSpan;
import com.obdafen.renrabex.ui.notification.adapter.DefaultNotificationListener;
import com.obdafen.renrabex.ui.notification.adapter.items.alerts.WalletToppedUpCoinsItem;

import ma.renrabex.R;

public class ViewHolderWalletTopedUpCoins extends GenericViewHolder {

    @BindView(R.id.title)
    TextView titleTextView;
    @BindView(R.id.isReadIcon)
    ImageView isReadIcon;
    private DefaultNotificationListener listener;
    private Notification notification;
    private WalletCoin walletCoin;

    public ViewHolderWalletTopedUpCoins(View itemView) {
        super(itemView);
    }

    @Override
    public void setDataOnView(Context context, Object item) {
        super.setDataOnView(context, item);
        WalletToppedUpCoinsItem vo = (WalletToppedUpCoinsItem) item;

        listener = (DefaultNotificationListener) getListener();
        notification = vo.getNotification();
        walletCoin = notification.getWalletCoin();
        if (notification.isRead()) {
            isReadIcon.setImageResource(R.drawable.notification_readed);
        } else {
            isReadIcon.setImageResource(R.drawable.icon_red_circle_active);
        }

        StringBuilder text = new StringBuilder();

        text.append(String.format(context.getString(R.string.wallet_toped_up_babacash),
                walletCoin.getAmount()));

        // The resulting shape is: formatted text, space, currency, space, then "(", the coins,
        // three spaces and ")".
        text.append(" ");
        text.append(walletCoin.getCurrency());
        text.append(" ");
        text.append("(");
        text.append(walletCoin.getCoins());
        // The three spaces give the icon one character to replace, with a space left on each side
        // of it.
        text.append("   ");
        text.append(")");
        Drawable mDrawable = ContextCompat.getDrawable(context, R.drawable.coin_boost);
        SpannableString spannableText = new SpannableString(text.toString());
        if (mDrawable != null) {
            mDrawable.setBounds(0, 0, mDrawable.getIntrinsicWidth(), mDrawable.getIntrinsicHeight());
        }
        // coin icon placed inside the padding after the coin count
        CenteredImageSpan span1 = new CenteredImageSpan(mDrawable);

        // Example: for coins 50 found at p, the span covers p+3 to p+4, which is the middle of the
        // three spaces, so the title reads "(50 icon )".
        spannableText.setSpan(span1, text.lastIndexOf(String.valueOf(walletCoin
                .getCoins())) + String.valueOf
                (walletCoin.getCoins()).length() + 1, text.lastIndexOf(String.valueOf(walletCoin
                .getCoins())) + String.valueOf(walletCoin.getCoins()).length() + 2, Spanned
                .SPAN_INCLUSIVE_EXCLUSIVE);
        String coins = String.valueOf(walletCoin.getCoins());
        // lastIndexOf works because the count is the last number appended. If the amount or
        // currency contains the same digits, the count inside the parentheses is still the one
        // matched.
        int startIndex = text.lastIndexOf(coins);
        int endIndex = text.lastIndexOf(coins) + coins.length();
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
