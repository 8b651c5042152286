package com.obdafen.renrabex.ui.notification.adapter.view_holders.promotion;

import android.view.View;

/**
 * Promotion row for a store subscription that has ended; a tap calls onReset, which opens the store plans.
 */
public class ViewHolderStoreExpired extends ViewHolderAcountNotVerified {

    public ViewHolderStoreExpired(View itemView) {
        super(itemView);
    }

    @Override
    void userClick() {
        if (listener != null) {
            listener.onReset();
        }
    }
}
