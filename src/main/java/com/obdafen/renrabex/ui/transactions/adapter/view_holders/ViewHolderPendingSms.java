/*
 * Shows a pending SMS payment row with the plan's SMS code and the order short code, and forwards
 * a button tap to the listener. setDataOnView caches the listener, transaction and Vas plan, and
 * sendSms reads those cached values, so a tap acts on the last bound item.
 */
package com.obdafen.renrabex.ui.transactions.adapter.view_holders;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.obdafen.renrabex.models.Transaction;
import com.obdafen.renrabex.models.Vas;
import com.obdafen.renrabex.ui.common.adapter.base.GenericViewHolder;
import com.obdafen.renrabex.ui.transactions.adapter.items.PendingSmsItem;
import com.obdafen.renrabex.ui.transactions.adapter.listeners.TransactionListener;

import ma.renrabex.R;

public class ViewHolderPendingSms extends GenericViewHolder {
    @BindView(R.id.codeNumero)
    TextView codeNumeroTextView;
    @BindView(R.id.codeText)
    TextView codeTextView;
    private TransactionListener listener;
    private Transaction transaction;
    private Vas vas;

    public ViewHolderPendingSms(View itemView) {
        super(itemView);
    }

    @OnClick({R.id.btn})
    void sendSms() {
        if (this.listener != null) {
            // Arguments go as number = the Vas SMS code and sms = the order short code, matching
            // onSendSms(number, sms).
            this.listener.onSendSms(this.vas.getSmsCode(), this.transaction.getOrder().getShortCode());
        }
    }

    @Override
    public void setDataOnView(Context context, Object t) {
        super.setDataOnView(context, t);
        PendingSmsItem pendingSmsItem = (PendingSmsItem) t;
        // getListener returns what the adapter set just before this call; a null listener leaves
        // taps ignored.
        this.listener = (TransactionListener) getListener();
        this.transaction = pendingSmsItem.getTransaction();
        // The plan must be a Vas, or this cast throws while binding.
        this.vas = (Vas) this.transaction.getVasPlan();
        this.codeNumeroTextView.setText(this.vas.getSmsCode());
        this.codeTextView.setText(this.transaction.getOrder().getShortCode());
    }
}
