package com.obdafen.renrabex.ui.notification.adapter.view_holders.promotion;

import android.view.View;

/**
 * Promotion row for the coins to earn by inviting friends; a tap calls onSelectAll, which opens how to get coins.
 */
public class ViewHolderInviteFriendsCoins extends ViewHolderAcountNotVerified {

    public ViewHolderInviteFriendsCoins(View itemView) {
        super(itemView);
    }

    @Override
    void userClick() {
        if (listener != null) {
            listener.onSelectAll();
        }
    }
}
