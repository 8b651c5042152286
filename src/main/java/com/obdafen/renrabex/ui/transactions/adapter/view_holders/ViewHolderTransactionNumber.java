/*
 * Shows the identifiers of one transaction. A voucher payment shows only its voucher code under
 * the first title. Every other type shows the order code and the transaction id, and hides the
 * order row when the code is null or empty. Each branch sets visibility both ways, because a
 * recycled holder may still carry the other branch's state.
 */
package com.obdafen.renrabex.ui.transactions.adapter.view_holders;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.obdafen.renrabex.model.PaymentMethod;
import com.obdafen.renrabex.models.Transaction;
import com.obdafen.renrabex.ui.common.adapter.base.GenericViewHolder;
import com.obdafen.renrabex.ui.transactions.adapter.items.TransactionNumberItem;

import ma.renrabex.R;

public class ViewHolderTransactionNumber extends GenericViewHolder {

    @BindView(R.id.orderNr)
    TextView orderNrTextView;
    @BindView(R.id.transNr)
    TextView transNrTextView;
    @BindView(R.id.title1)
    TextView title1;
    @BindView(R.id.title2)
    TextView title2;

    public ViewHolderTransactionNumber(View itemView) {
        super(itemView);
    }

    @Override
    public void setDataOnView(Context context, Object item) {
        super.setDataOnView(context, item);

        Transaction transaction = ((TransactionNumberItem)item).getTransaction();
        // Set before branching, so the id stays in the view even when the voucher branch hides it.
        transNrTextView.setText(transaction.getId());

        if (transaction.getType() == PaymentMethod.VOUCHER) {
            title1.setText(R.string.voucher_code);
            title2.setVisibility(View.GONE);
            transNrTextView.setVisibility(View.GONE);
            // Requires a non-null order and voucher. The first title and order view are reused
            // here for the voucher code.
            orderNrTextView.setText(transaction.getOrder().getVoucher().getCode());
        } else {
            title1.setText(R.string.order_number);
            title2.setVisibility(View.VISIBLE);
            transNrTextView.setVisibility(View.VISIBLE);
            // Null or empty order code hides both the order number and its title. For example, ""
            // leaves only the transaction number row visible.
            if (transaction.getOrder().getCode() != null && transaction.getOrder().getCode().length() > 0) {
                orderNrTextView.setText(transaction.getOrder().getCode());
                orderNrTextView.setVisibility(View.VISIBLE);
                title1.setVisibility(View.VISIBLE);
            } else {
                orderNrTextView.setVisibility(View.GONE);
                title1.setVisibility(View.GONE);
            }
        }
    }

}
