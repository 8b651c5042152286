/*
 * Shows one alert row with only a read-state icon. setDataOnView chooses the icon from the
 * notification's read flag and stores the base class's listener. A tap on the clickable view then
 * asks that listener to refresh. The listener is null until setDataOnView has run, and the null
 * check in userClick turns any earlier tap into a no-op.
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
import com.obdafen.renrabex.ui.notification.adapter.items.alerts.UserPostedButNotByVas3DItem;

import ma.renrabex.R;

public class ViewHolderUserPostedButNotByVas3D extends GenericViewHolder {

    @BindView(R.id.isReadIcon)
    ImageView isReadIcon;
    private Notification notification;
    private DefaultNotificationListener listener;

    public ViewHolderUserPostedButNotByVas3D(View itemView) {
        super(itemView);

    }

    @Override
    public void setDataOnView(Context context, Object data) {
        super.setDataOnView(context, data);

        // Only a UserPostedButNotByVas3DItem is accepted; any other item throws ClassCastException.
        UserPostedButNotByVas3DItem item = (UserPostedButNotByVas3DItem) data;

        // The cast throws if the base class holds a listener of another type; a null listener
        // passes through as null.
        listener = (DefaultNotificationListener) getListener();
        notification = item.getNotification();

        // Setting a drawable in both branches stops a recycled row from keeping the previous
        // item's icon.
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
