/*
 * An invite-friends row with no bound data: binding only fetches the SettingsItemListener, and a
 * tap reports the fixed key "messenger" to it.
 */
package com.obdafen.renrabex.ui.profile_settings.adapter.view_holders;

import android.content.Context;
import android.view.View;

import butterknife.OnClick;

import com.obdafen.renrabex.ui.common.adapter.base.GenericViewHolder;
import com.obdafen.renrabex.ui.profile_settings.adapter.view_holders.listeners.SettingsItemListener;

public class ViewHolderSettingsInviteFriends extends GenericViewHolder {

    private SettingsItemListener listener;

    public ViewHolderSettingsInviteFriends(View itemView) {
        super(itemView);
    }

    @OnClick
    void inviteFriendsMessenger() {
        // Does nothing until the first setDataOnView has stored a listener.
        if (listener != null) listener.onItemClick("messenger");
    }

    @Override
    public void setDataOnView(Context context, Object item) {
        super.setDataOnView(context, item);
        listener = (SettingsItemListener) getListener();
    }
}
