/*
 * Shows a date heading row in the notification list by formatting the creation date of the
 * notification held by a DateItem.
 */
package com.obdafen.renrabex.ui.notification.adapter.view_holders;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.obdafen.renrabex.ui.common.adapter.base.GenericViewHolder;
import com.obdafen.renrabex.ui.notification.adapter.items.DateItem;
import com.obdafen.renrabex.utils.FormatUtils;

import ma.renrabex.R;

public class DateViewHolder extends GenericViewHolder {

    @BindView(R.id.title)
    TextView titleTextView;
    private DateItem item;

    public DateViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void setDataOnView(Context context, Object data) {
        super.setDataOnView(context, data);
        // The cast sits outside the try, so passing anything other than a DateItem throws
        // ClassCastException to the caller.
        item=(DateItem) data;
        // A relative date or the "dd MMM yyyy" pattern is chosen by FormatUtils from the
        // notification's created date.
        try {
            titleTextView.setText(FormatUtils.formatRelativeDateOrPattern(context,item.getNotification().getCreatedDate(),"dd MMM yyyy"));

        } catch (Exception e) {
                e.printStackTrace();
                // Any failure blanks the title, so a reused row never keeps the previous row's
                // date.
                titleTextView.setText("");
        }

    }




}
