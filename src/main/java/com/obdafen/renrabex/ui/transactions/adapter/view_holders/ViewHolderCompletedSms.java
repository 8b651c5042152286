/*
 * Shows a completed SMS payment row: the order short code, the payment confirmation number and the
 * SMS code of the plan. The adapter creates this holder only for view type 7, which is mapped from
 * CompletedSmsItem, so the cast in setDataOnView holds.
 */
package com.obdafen.renrabex.ui.transactions.adapter.view_holders;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.obdafen.renrabex.models.Transaction;
import com.obdafen.renrabex.models.Vas;
import com.obdafen.renrabex.ui.common.adapter.base.GenericViewHolder;
import com.obdafen.renrabex.ui.transactions.adapter.items.CompletedSmsItem;

import ma.renrabex.R;

public class ViewHolderCompletedSms extends GenericViewHolder {
    @BindView(R.id.code)
    TextView codeTextView;
    @BindView(R.id.numberFrom)
    TextView numberFromTextView;
    @BindView(R.id.numberTo)
    TextView numberToTextView;

    public ViewHolderCompletedSms(View itemView) {
        super(itemView);
    }

    @Override
    public void setDataOnView(Context context, Object t) {
        super.setDataOnView(context, t);
        Transaction transaction = ((CompletedSmsItem) t).getTransaction();
        // getVasPlan must return a Vas here, and the order and payment confirmation must be
        // non-null, or binding throws.
        Vas vas = (Vas) transaction.getVasPlan();
        this.codeTextView.setText(transaction.getOrder().getShortCode());
        this.numberFromTextView.setText(transaction.getPaymentConfirmation().getNumber());
        this.numberToTextView.setText(vas.getSmsCode());
    }
}
