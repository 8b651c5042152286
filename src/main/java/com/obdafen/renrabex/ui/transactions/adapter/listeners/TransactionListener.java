/*
 * Both callbacks are empty, so callers override only the ones they need; ViewHolderTransaction
 * calls onItemClick and ViewHolderPendingSms calls onSendSms.
 */
package com.obdafen.renrabex.ui.transactions.adapter.listeners;

public class TransactionListener implements ItemClickListener, SmsListener {
    public void onItemClick(int position) {
    }

    public void onSendSms(String number, String sms) {
    }
}
