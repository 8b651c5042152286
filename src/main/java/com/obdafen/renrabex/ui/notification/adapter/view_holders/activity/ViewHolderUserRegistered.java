/*
 * Shows the welcome notification row. On each bind it casts the item, takes the adapter listener,
 * switches the read/unread icon and fills the title with the session user's name. A click on the
 * bound view forwards to the listener's retry callback.
 */
package com.obdafen.renrabex.ui.notification.adapter.view_holders.activity;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.obdafen.renrabex.session.SessionManager;
import com.obdafen.renrabex.ui.common.adapter.base.GenericViewHolder;
import com.obdafen.renrabex.ui.notification.adapter.DefaultNotificationListener;
import com.obdafen.renrabex.ui.notification.adapter.items.alerts.UserRegisteredItem;

import ma.renrabex.R;

public class ViewHolderUserRegistered extends GenericViewHolder {

    @BindView(R.id.title)
    TextView titleTextView;

    @BindView(R.id.isReadIcon)
    ImageView isReadIcon;

    private DefaultNotificationListener listener;

    public ViewHolderUserRegistered(View itemView) {
        super(itemView);
    }

    @OnClick
    void buttonClick() {
        // Clicks that arrive before the first bind find no listener and are ignored.
        if (listener != null)
            listener.onRetry();
    }

    @Override
    public void setDataOnView(Context context, Object item) {
        super.setDataOnView(context, item);
        UserRegisteredItem vo = (UserRegisteredItem) item;
        // The listener is read again on every bind, so a recycled holder calls the listener
        // supplied for its current item.
        listener = (DefaultNotificationListener) getListener();
        if (vo.getNotification().isRead()) {
            isReadIcon.setImageResource(R.drawable.notification_readed);
        } else {
            isReadIcon.setImageResource(R.drawable.icon_red_circle_active);
        }
        // The name comes from the session singleton, not from the notification item, so the title
        // shows whoever is logged in at bind time.
        titleTextView.setText(String.format(context.getString(R.string.welcome_to_app), SessionManager.getInstance().getUser().getUsername()));
    }
}
