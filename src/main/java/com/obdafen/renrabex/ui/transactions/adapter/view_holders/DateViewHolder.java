/*
 * Fills the sticky header with the creation date of the transaction at the header position.
 * FormatUtils renders that date either relative or with the dd MMM yyyy pattern.
 */
package com.obdafen.renrabex.ui.transactions.adapter.view_holders;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.obdafen.renrabex.ui.common.adapter.base.GenericViewHolder;
import com.obdafen.renrabex.ui.transactions.adapter.items.TransactionItem;
import com.obdafen.renrabex.utils.FormatUtils;

import ma.renrabex.R;

public class DateViewHolder extends GenericViewHolder {
    @BindView(R.id.title)
    TextView titleTextView;
    private TransactionItem transactionItem;

    public DateViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void setDataOnView(Context context, Object item) {
        super.setDataOnView(context, item);
        // The cast sits before the try, so an item that is not a TransactionItem throws here
        // rather than blanking the title.
        this.transactionItem = (TransactionItem) item;
        try {
            this.titleTextView
                    .setText(FormatUtils.formatRelativeDateOrPattern(
                            context, this.transactionItem.getTransaction()
                                    .getCreatedDate(), "dd MMM yyyy"));
        } catch (Exception e) {
            // Any failure while formatting, such as a null transaction or date, is caught, and the
            // title is emptied so a recycled header shows no stale date.
            e.printStackTrace();
            this.titleTextView.setText("");
        }
    }
}
