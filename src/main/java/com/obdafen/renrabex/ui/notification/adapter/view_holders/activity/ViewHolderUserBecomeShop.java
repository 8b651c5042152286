/*
 * Shows a notification that a user has become a shop. On bind it sets the read icon from the
 * notification's read flag and stores the listener; a click on the row calls the listener's
 * onDismiss().
 */
package com.obdafen.renrabex.ui.notification.adapter.view_holders.activity;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.obdafen.renrabex.ui.common.adapter.base.GenericViewHolder;
import com.obdafen.renrabex.ui.notification.adapter.DefaultNotificationListener;
import com.obdafen.renrabex.ui.notification.adapter.items.alerts.UserBecomeShopItem;

import ma.renrabex.R;

public class ViewHolderUserBecomeShop extends GenericViewHolder {
    @BindView(R.id.isReadIcon)
    ImageView isReadIcon;
    private DefaultNotificationListener notificationListener;

    public ViewHolderUserBecomeShop(View itemView) {
        super(itemView);
    }

    @Override
    public void setDataOnView(Context context, Object data) {
        super.setDataOnView(context, data);
        UserBecomeShopItem userBecomeShopItem = (UserBecomeShopItem) data;
        // The cast throws ClassCastException if getListener() returns an object that is not a
        // DefaultNotificationListener.
        notificationListener = (DefaultNotificationListener) getListener();

        // Read notifications get the notification_readed drawable, and unread ones get the active
        // red circle.
        if (userBecomeShopItem.getNotification().isRead()) {
            isReadIcon.setImageResource(R.drawable.notification_readed);
        } else {
            isReadIcon.setImageResource(R.drawable.icon_red_circle_active);
        }
    }

    @OnClick
    void userClick() {
        if (notificationListener != null) {
            notificationListener.onDismiss();
        }
    }
}
