package com.obdafen.renrabex.ui.notification.adapter.view_holders.promotion;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.obdafen.renrabex.ui.common.adapter.base.GenericViewHolder;
import com.obdafen.renrabex.ui.notification.adapter.DefaultNotificationListener;
import com.obdafen.renrabex.ui.notification.adapter.items.NotificationItem;

import ma.renrabex.R;

/**
 * Promotion row for an account that is not verified yet: it shows the read state, and a tap calls
 * onBackPressed, which opens the account completion. The other promotion rows extend this one
 * (ButterKnife binds them through its binding) and differ only in what a tap calls.
 */
public class ViewHolderAcountNotVerified extends GenericViewHolder {

    @BindView(R.id.isReadIcon)
    ImageView isReadIcon;
    DefaultNotificationListener listener;

    public ViewHolderAcountNotVerified(View itemView) {
        super(itemView);
    }

    @Override
    public void setDataOnView(Context context, Object data) {
        super.setDataOnView(context, data);
        NotificationItem item = (NotificationItem) data;
        listener = (DefaultNotificationListener) getListener();

        if (item.getNotification().isRead()) {
            isReadIcon.setImageResource(R.drawable.notification_readed);
        } else {
            isReadIcon.setImageResource(R.drawable.icon_red_circle_active);
        }
    }

    @OnClick(R.id.view)
    void userClick() {
        if (listener != null) {
            listener.onBackPressed();
        }
    }
}
