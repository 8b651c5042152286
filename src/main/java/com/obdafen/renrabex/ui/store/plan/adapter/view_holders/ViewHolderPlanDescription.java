/*
 * Fills the plan description row with start and end dates, a sentence that depends on whether the
 * plan auto-renews, and the user's coin balance. It also chooses between two views. A layout is
 * shown when the balance covers the plan's coin cost, and a message is shown when it does not. The
 * message's wording again depends on auto-renew.
 */
package com.obdafen.renrabex.ui.store.plan.adapter.view_holders;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.obdafen.renrabex.ui.common.adapter.base.GenericViewHolder;
import com.obdafen.renrabex.ui.store.plan.adapter.items.PlanDescriptionItem;
import com.obdafen.renrabex.utils.FormatUtils;

import ma.renrabex.R;

public class ViewHolderPlanDescription extends GenericViewHolder {

    @BindView(R.id.startDate) TextView startDateTextView;
    @BindView(R.id.endDate) TextView endDateTextView;
    @BindView(R.id.description) TextView descriptionTextView;
    @BindView(R.id.haveCoinsLayout) View haveCoinsLayout;
    @BindView(R.id.dontHaveCoinsText) TextView dontHaveCoinsText;
    @BindView(R.id.currentCoins) TextView currentCoinsTextView;

    public ViewHolderPlanDescription(View itemView) {
        super(itemView);
    }

    @Override
    public void setDataOnView(Context mContext, Object item) {
        super.setDataOnView(mContext, item);
        PlanDescriptionItem planDescriptionItem = (PlanDescriptionItem) item;
        // dd MMM yyyy is the pattern handed to FormatUtils for these dates; the same call formats
        // the expiry date again inside the description.
        startDateTextView.setText(FormatUtils.formatRelativeDateOrPattern(mContext,planDescriptionItem.getPlan().getBecomeAsStoreAt(),"dd MMM yyyy"));
        endDateTextView.setText(FormatUtils.formatRelativeDateOrPattern(mContext,planDescriptionItem.getPlan().getStoreExpirationDate(),"dd MMM yyyy"));
        if (planDescriptionItem.getPlan().isStoreAutoRenew()) {
            // The shortage message text is set in both branches even when the coin check below
            // hides it, so it is always current when shown.
            dontHaveCoinsText.setText(R.string.you_dant_have_enough_coins);
            // auto_renew_plan takes the expiry date and then the plan's coin count, in that order;
            // auto_renew_plan_is_off takes only the date.
            descriptionTextView.setText(String.format(mContext.getString(R.string.auto_renew_plan), FormatUtils.formatRelativeDateOrPattern(mContext,planDescriptionItem.getPlan().getStoreExpirationDate(),"dd MMM yyyy"),planDescriptionItem.getPlan().getCoins()));
        } else {
            dontHaveCoinsText.setText(R.string.will_downgrated_to_user);
            descriptionTextView.setText(String.format(mContext.getString(R.string.auto_renew_plan_is_off), FormatUtils.formatRelativeDateOrPattern(mContext,planDescriptionItem.getPlan().getStoreExpirationDate(),"dd MMM yyyy")));
        }

        // Equal counts pass. With 50 coins and a plan costing 50, the have-coins layout shows;
        // with 40, the shortage text shows instead.
        if (planDescriptionItem.getCurrentCoins() >= planDescriptionItem.getPlan().getCoins()) {
            haveCoinsLayout.setVisibility(View.VISIBLE);
            dontHaveCoinsText.setVisibility(View.GONE);
        } else {
            haveCoinsLayout.setVisibility(View.GONE);
            dontHaveCoinsText.setVisibility(View.VISIBLE);
        }

        currentCoinsTextView.setText(String.format(mContext.getString(R.string.your_current_baalance_is), planDescriptionItem.getCurrentCoins()));

    }

}
