/*
 * Shows an alert whose title is a string template filled with the signed-in user's name from the
 * session. setDataOnView also sets the read-state icon and stores the listener kept by the base
 * class. A tap on the clickable view calls that listener's retry callback, and the null check
 * drops taps made before any data has been bound.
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
import com.obdafen.renrabex.ui.notification.adapter.items.alerts.UserRegisteredButNotSell2HItem;

import ma.renrabex.R;

public class ViewHolderUserRegisterdButNotSell2H extends GenericViewHolder {
    @BindView(R.id.title)
    TextView titleTextView;
    @BindView(R.id.isReadIcon)
    ImageView isReadIcon;
    private Notification notification;
    private DefaultNotificationListener listener;

    public ViewHolderUserRegisterdButNotSell2H(View itemView) {
        super(itemView);

    }

    @Override
    public void setDataOnView(Context context, Object data) {
        super.setDataOnView(context, data);

        // UserRegisteredButNotSell2HItem is the only accepted item; any other type throws ClassCastException.
        UserRegisteredButNotSell2HItem item = (UserRegisteredButNotSell2HItem) data;

        // A listener of another type makes this cast throw; a null one is stored as null.
        listener = (DefaultNotificationListener) getListener();
        notification = item.getNotification();

        // Each branch sets its own drawable, so a recycled row's old icon is always overwritten.
        if (notification.isRead()) {
            isReadIcon.setImageResource(R.drawable.notification_readed);
        } else {
            isReadIcon.setImageResource(R.drawable.icon_red_circle_active);
        }

        String template = context.getString(R.string.your_account_actif_post_article);
        // The format argument is the session user's username, so the text is the same for every
        // notification of this kind.
        String msg = String.format(template, SessionManager.getInstance().getUser().getUsername());

        titleTextView.setText(msg);

    }

    @OnClick(R.id.view)
    void userClick() {
        if (listener != null) {
            listener.onRetry();
        }
    }
}
