/*
 * Shows the payment code of a transaction, with a countdown timer and a progress ring.
 * setDataOnView writes the order code and picks the title and the provider name for the
 * description from the payment type. updateTimer only touches the timer label and the progress
 * view, so it can be called repeatedly between binds.
 */
package com.obdafen.renrabex.ui.transactions.adapter.view_holders;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.obdafen.renrabex.model.PaymentMethod;
import com.obdafen.renrabex.models.Transaction;
import com.obdafen.renrabex.ui.common.adapter.base.GenericViewHolder;
import com.obdafen.renrabex.ui.common.views.progress_bar.CircularProgressView;
import com.obdafen.renrabex.ui.transactions.adapter.items.WafaCashCodeItem;

import ma.renrabex.R;

public class ViewHolderWafaCashCode extends GenericViewHolder {

    private WafaCashCodeItem item;
    private Transaction transaction;

    @BindView(R.id.codeText)
    TextView codeText;
    @BindView(R.id.description)
    TextView descriptionTextView;
    @BindView(R.id.timerText)
    TextView timerTextView;
    @BindView(R.id.circularProgress)
    CircularProgressView circularProgress;
    @BindView(R.id.codeTitleTOp)
    TextView codeTcodeTitleTOpext;

    public ViewHolderWafaCashCode(View itemView) {
        super(itemView);
    }

    /**
     * time is passed to the progress view and leftTime is shown as given; this method checks
     * neither value.
     */
    public void updateTimer(float time, String leftTime) {
        timerTextView.setText(leftTime);
        circularProgress.setPercents(time);
    }

    @Override
    public void setDataOnView(Context context, Object item) {
        super.setDataOnView(context, item);
        this.item = (WafaCashCodeItem) item;
        // Item and transaction are stored in fields; below, only the transaction is read.
        transaction = ((WafaCashCodeItem) item).getTransaction();

        // Requires a non-null order; the code is shown whatever the payment type is.
        codeText.setText(transaction.getOrder().getCode());
        // Each named type gets its own title, and its provider name is put into the shared
        // pay-with-cash description template.
        if (transaction.getType() == PaymentMethod.CASHPLUS) {
            codeTcodeTitleTOpext.setText(R.string.your_cashplus_code);
            descriptionTextView.setText(String.format(context.getString(R.string.use_it_to_pay_with_cash), context.getString(R.string.cash_plus)));
        }  else if (transaction.getType() == PaymentMethod.WAFACASH) {
            codeTcodeTitleTOpext.setText(R.string.your_wafacash_code);
            descriptionTextView.setText(String.format(context.getString(R.string.use_it_to_pay_with_cash), context.getString(R.string.wafa_cash)));
        } else {
            codeTcodeTitleTOpext.setText(R.string.your_tashilat_code);
            descriptionTextView.setText(String.format(context.getString(R.string.use_it_to_pay_with_cash), context.getString(R.string.tashilat)));
        }
    }

}
