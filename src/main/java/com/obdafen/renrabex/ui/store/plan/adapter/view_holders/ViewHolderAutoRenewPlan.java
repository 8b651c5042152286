/*
 * Shows a sentence ending in a tappable phrase that reports the action "disable-auto-renew" to the
 * PlanListener. On each bind it reads the listener from the base holder and builds the full text
 * from two string resources. It then spans the phrase with a click handler, an underline and black
 * color.
 */
package com.obdafen.renrabex.ui.store.plan.adapter.view_holders;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.obdafen.renrabex.ui.common.adapter.base.GenericViewHolder;
import com.obdafen.renrabex.ui.store.plan.adapter.PlanListener;
import com.obdafen.renrabex.utils.DebugLog;

import ma.renrabex.R;

public class ViewHolderAutoRenewPlan extends GenericViewHolder {

    @BindView(R.id.title) TextView titleTextView;
    /**
     * Refreshed on each bind; the click span reads this field only when tapped, so a rebind with a
     * different listener redirects later taps.
     */
    private PlanListener listener;

    public ViewHolderAutoRenewPlan(View itemView) {
        super(itemView);
    }

    @Override
    public void setDataOnView(Context mContext, Object item) {
        super.setDataOnView(mContext, item);
        listener = (PlanListener) getListener();
        String clickableString = mContext.getString(R.string.click_here);
        // The phrase is appended last after a single space, so it ends the text and its span runs
        // to the end.
        String fullText = mContext.getString(R.string.if_you_don_t_want_to_auto_renew) + " " + clickableString;
        SpannableString spannableString = new SpannableString(fullText);
        ClickableSpan clickSpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                DebugLog.log("click", "here");
                if (listener != null) {
                    listener.onActionSelected("disable-auto-renew");
                }
            }
        };

        // The clickable, underlined black part is the "click here" text
        int start = fullText.indexOf(clickableString);
        // end is start plus the phrase length; SPAN_EXCLUSIVE_EXCLUSIVE keeps the click area from
        // growing if text were inserted at its edges.
        int end = fullText.indexOf(clickableString) + clickableString.length();
        spannableString.setSpan(clickSpan, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new UnderlineSpan(), start, end, 0);
        spannableString.setSpan(new ForegroundColorSpan(Color.BLACK), start, end, 0);

        titleTextView.setText(spannableString);
        // Without LinkMovementMethod the TextView does not pass touches to the ClickableSpan, so
        // taps on the phrase would do nothing.
        titleTextView.setMovementMethod(LinkMovementMethod.getInstance());

    }
}
