/*
 * Connects ViewHolderSettingsInviteFriends to its layout by attaching a debounced click listener
 * to the view with id lin, which calls inviteFriendsMessenger. No holder fields are set. The
 * clicked view is kept only so that unbind can remove its listener.
 */
package com.obdafen.renrabex.ui.profile_settings.adapter.view_holders;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ma.renrabex.R;

public class ViewHolderSettingsInviteFriends_ViewBinding implements Unbinder {
    private ViewHolderSettingsInviteFriends target;

    private View inviteView;

    public ViewHolderSettingsInviteFriends_ViewBinding(final ViewHolderSettingsInviteFriends target, View source) {
        this.target = target;

        View view;
        // The lookup throws when the layout has no view with this id, so the layout must contain
        // it.
        view = Utils.findRequiredView(source, R.id.lin, "method 'inviteFriendsMessenger'");
        inviteView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.inviteFriendsMessenger();
            }
        });
    }

    @Override
    public void unbind() {
        ViewHolderSettingsInviteFriends target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Detaching the listener stops the view from keeping a reference to the holder after
        // unbind.
        inviteView.setOnClickListener(null);
        inviteView = null;
    }
}
