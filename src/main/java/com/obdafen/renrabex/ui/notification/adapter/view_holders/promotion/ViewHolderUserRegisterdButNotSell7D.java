package com.obdafen.renrabex.ui.notification.adapter.view_holders.promotion;

import android.view.View;

/**
 * Promotion row for a user who has sold nothing a week after registering; a tap calls onRetry, which opens posting an ad.
 */
public class ViewHolderUserRegisterdButNotSell7D extends ViewHolderAcountNotVerified {

    public ViewHolderUserRegisterdButNotSell7D(View itemView) {
        super(itemView);
    }

    @Override
    void userClick() {
        if (listener != null) {
            listener.onRetry();
        }
    }
}
