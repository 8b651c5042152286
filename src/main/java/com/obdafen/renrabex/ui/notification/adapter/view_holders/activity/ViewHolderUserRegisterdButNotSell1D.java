/*
 * Renders an alert addressed to the signed-in user. Its title is a string template filled with the
 * session's username, and its icon reflects the notification's read flag. setDataOnView stores the
 * base class's listener, and a tap calls that listener's retry callback. Because userClick uses
 * the listener directly, setDataOnView has to bind data before the row can be tapped.
 */
package com.obdafen.renrabex.ui.notification.adapter.view_holders.activity;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.obdafen.renrabex.models.Notification;
import com.obdafen.renrabex.session.SessionManager;
import com.obdafen.renrabex.ui.common.adapter.base.GenericViewHolder;
import com.obdafen.renrabex.ui.notification.adapter.DefaultNotificationListener;
import com.obdafen.renrabex.ui.notification.adapter.items.alerts.UserRegisteredButNotSell1DItem;

import ma.renrabex.R;

public class ViewHolderUserRegisterdButNotSell1D extends GenericViewHolder {
    @BindView(R.id.title)
    TextView titleTextView;
    @BindView(R.id.isReadIcon)
    ImageView isReadIcon;
    private Notification notification;
    private DefaultNotificationListener listener;

    public ViewHolderUserRegisterdButNotSell1D(View itemView) {
        super(itemView);

    }

    @Override
    public void setDataOnView(Context context, Object data) {
        super.setDataOnView(context, data);

        // The adapter must supply a UserRegisteredButNotSell1DItem, or the cast throws.
        UserRegisteredButNotSell1DItem item = (UserRegisteredButNotSell1DItem) data;

        // The cast throws for a listener that is not a DefaultNotificationListener.
        listener = (DefaultNotificationListener) getListener();
        notification = item.getNotification();

        // Both branches set a drawable, so a reused row does not keep the previous item's read
        // state.
        if (notification.isRead()) {
            isReadIcon.setImageResource(R.drawable.notification_readed);
        } else {
            isReadIcon.setImageResource(R.drawable.icon_red_circle_active);
        }

        String template = context.getString(R.string.des_milliers_vendeurs_sont);
        // The username comes from the current session, not from the notification being shown.
        String msg = String.format(template, SessionManager.getInstance().getUser().getUsername());

        titleTextView.setText(msg);

    }

    @OnClick(R.id.view)
    void userClick() {
        // Relies on setDataOnView having stored a listener before the first tap.
        listener.onRetry();
    }
}
