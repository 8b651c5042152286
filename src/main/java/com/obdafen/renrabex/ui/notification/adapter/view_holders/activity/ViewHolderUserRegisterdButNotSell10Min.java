/*
 * Shows an alert inviting the signed-in user to post, with a title built from a string template
 * and the current session's username. setDataOnView also picks the read-state icon and stores the
 * base class's listener. A tap on the clickable view calls the listener's retry callback. The
 * listener stays null, and taps are ignored, until setDataOnView has run.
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
import com.obdafen.renrabex.ui.notification.adapter.items.alerts.UserRegisteredButNotSell10MinItem;

import ma.renrabex.R;

public class ViewHolderUserRegisterdButNotSell10Min extends GenericViewHolder {
    @BindView(R.id.title)
    TextView titleTextView;
    @BindView(R.id.isReadIcon)
    ImageView isReadIcon;
    private Notification notification;
    private DefaultNotificationListener listener;

    public ViewHolderUserRegisterdButNotSell10Min(View itemView) {
        super(itemView);

    }

    @Override
    public void setDataOnView(Context context, Object data) {
        super.setDataOnView(context, data);

        // Only a UserRegisteredButNotSell10MinItem is accepted; anything else throws ClassCastException.
        UserRegisteredButNotSell10MinItem item = (UserRegisteredButNotSell10MinItem) data;

        // Throws if the base class holds a listener of another type; a null listener is kept as
        // null.
        listener = (DefaultNotificationListener) getListener();
        notification = item.getNotification();

        // Setting a drawable in each branch replaces whatever icon a recycled row showed before.
        if (notification.isRead()) {
            isReadIcon.setImageResource(R.drawable.notification_readed);
        } else {
            isReadIcon.setImageResource(R.drawable.icon_red_circle_active);
        }


        String template = context.getString(R.string.post_all_you_dont_want);
        // The username comes from the current session rather than the notification, so every row
        // of this kind shows the signed-in user's name.
        String msg = String.format(template, SessionManager.getInstance().getUser().getUsername());

        titleTextView.setText(msg);

    }

    @OnClick(R.id.view)
    void userClick() {
        // The null check ignores taps that arrive before data has been bound.
        if (listener != null) {
            listener.onRetry();
        }
    }
}
