/*
 * Shows one alert row in the notification list. When the adapter hands it an item, it picks the
 * read-state icon from the notification's read flag and keeps the listener from its base class. A
 * tap on the row's clickable view asks that listener to refresh. setDataOnView must run before a
 * tap can do anything, because the listener field stays null until then.
 */
package com.obdafen.renrabex.ui.notification.adapter.view_holders.activity;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.obdafen.renrabex.models.Notification;
import com.obdafen.renrabex.ui.common.adapter.base.GenericViewHolder;
import com.obdafen.renrabex.ui.notification.adapter.DefaultNotificationListener;
import com.obdafen.renrabex.ui.notification.adapter.items.alerts.UserPostedButNotByVas12DItem;

import ma.renrabex.R;

public class ViewHolderUserPostedButNotByVas12D extends GenericViewHolder {

    @BindView(R.id.isReadIcon)
    ImageView isReadIcon;
    @BindView(R.id.imageProduct)
    ImageView imageProduct;
    private Notification notification;
    private DefaultNotificationListener listener;

    public ViewHolderUserPostedButNotByVas12D(View itemView) {
        super(itemView);

    }

    @Override
    public void setDataOnView(Context context, Object data) {
        super.setDataOnView(context, data);

        // The adapter must pass a UserPostedButNotByVas12DItem here, or the cast throws ClassCastException.
        UserPostedButNotByVas12DItem item = (UserPostedButNotByVas12DItem) data;

        // The base class's listener is cast to DefaultNotificationListener, so a listener of
        // another type throws here; a null listener stays null and turns taps into no-ops.
        listener = (DefaultNotificationListener) getListener();
        notification = item.getNotification();

        // Both branches set a drawable, so a recycled row never keeps the icon of the item it
        // showed before.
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
