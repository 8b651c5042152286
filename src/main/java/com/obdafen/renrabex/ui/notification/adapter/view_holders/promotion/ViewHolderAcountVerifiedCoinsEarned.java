package com.obdafen.renrabex.ui.notification.adapter.view_holders.promotion;

import android.view.View;

/**
 * Promotion row for the coins earned by verifying the account; a tap calls onClose, which opens the wallet.
 */
public class ViewHolderAcountVerifiedCoinsEarned extends ViewHolderAcountNotVerified {

    public ViewHolderAcountVerifiedCoinsEarned(View itemView) {
        super(itemView);
    }

    @Override
    void userClick() {
        if (listener != null) {
            listener.onClose();
        }
    }
}
