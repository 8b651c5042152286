/*
 * Renders an alert row whose only changing content is the read-state icon, chosen in setDataOnView
 * from the notification's read flag. That same call stores the listener kept by the base class,
 * and a tap on the clickable view asks the listener to refresh. Taps before any data has been
 * bound hit a null listener and are ignored.
 */
package com.obdafen.renrabex.ui.notification.adapter.view_holders.activity;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.obdafen.renrabex.models.Notification;
import com.obdafen.renrabex.ui.common.adapter.base.GenericViewHolder;
import com.obdafen.renrabex.ui.notification.adapter.DefaultNotificationListener;
import com.obdafen.renrabex.ui.notification.adapter.items.alerts.UserPostedButNotByVas7DItem;

import ma.renrabex.R;

public class ViewHolderUserPostedButNotByVas7D extends GenericViewHolder {
    @BindView(R.id.title)
    TextView titleTextView;
    @BindView(R.id.isReadIcon)
    ImageView isReadIcon;
    private Notification notification;
    private DefaultNotificationListener listener;

    public ViewHolderUserPostedButNotByVas7D(View itemView) {
        super(itemView);

    }

    @Override
    public void setDataOnView(Context context, Object data) {
        super.setDataOnView(context, data);

        // The adapter must pair this holder with UserPostedButNotByVas7DItem items, or the cast throws.
        UserPostedButNotByVas7DItem item = (UserPostedButNotByVas7DItem) data;

        // A listener that is not a DefaultNotificationListener makes this cast throw; a null one
        // is kept as null.
        listener = (DefaultNotificationListener) getListener();
        notification = item.getNotification();

        // Read notifications get the read drawable and unread ones the red active circle; both
        // branches overwrite whatever a recycled row showed before.
        if (notification.isRead()) {
            isReadIcon.setImageResource(R.drawable.notification_readed);
        } else {
            isReadIcon.setImageResource(R.drawable.icon_red_circle_active);
        }

    }

    @OnClick(R.id.view)
    void userClick() {
        if (listener != null) {
            listener.onRefresh();
        }
    }
}
