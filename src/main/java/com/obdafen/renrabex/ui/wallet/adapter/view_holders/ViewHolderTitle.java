/*
 * Draws a title row whose title and description each hide when null. The description can show one
 * piece of its text in bold black. That piece is found with indexOf on the description and spanned
 * over the highlight's length.
 */
package com.obdafen.renrabex.ui.wallet.adapter.view_holders;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.obdafen.renrabex.ui.common.adapter.base.GenericViewHolder;
import com.obdafen.renrabex.ui.wallet.adapter.item.TitleItem;

import ma.renrabex.R;

public class ViewHolderTitle extends GenericViewHolder {

    @BindView(R.id.title)
    TextView titleTextView;

    @BindView(R.id.description)
    TextView descriptionTextView;

    public ViewHolderTitle(View itemView) {
        super(itemView);
    }

    @Override
    public void setDataOnView(Context context, Object o) {
        super.setDataOnView(context, o);
        TitleItem item = (TitleItem) o;
        // Visibility is set in both branches so a recycled row never keeps the shown or hidden
        // state of an earlier item.
        if (item.getTitle() != null) {
            titleTextView.setVisibility(View.VISIBLE);
            titleTextView.setText(item.getTitle());
        }else {
            titleTextView.setVisibility(View.GONE);
        }

        if (item.getDescription() != null) {
            descriptionTextView.setVisibility(View.VISIBLE);
            // Highlight must occur in the description; only its first occurrence is styled. For
            // example, description "Earn 50 coins" with highlight "50" gives index 5 and a span
            // over 5 to 7.
            if (item.getHighlight() != null) {
                int index = item.getDescription().indexOf(item.getHighlight());
                SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(item.getDescription());
                // SPAN_EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge of the range out of
                // the bold and colour spans.
                spannableStringBuilder.setSpan(
                        new StyleSpan(Typeface.BOLD),
                        index,
                        index + item.getHighlight().length(),
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                );

                spannableStringBuilder.setSpan(
                        new ForegroundColorSpan(Color.parseColor("#000000")),
                        index,
                        index + item.getHighlight().length(),
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                );
                // The builder is passed rather than a String so that its spans reach the TextView.
                descriptionTextView.setText(spannableStringBuilder);
            }else {
                descriptionTextView.setText(item.getDescription());
            }
        }else {
            descriptionTextView.setVisibility(View.GONE);
        }

    }
}
