/*
 * Fills the current-plan row with the plan's coin count, its price and currency, and its length in
 * months.
 */
package com.obdafen.renrabex.ui.store.plan.adapter.view_holders;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.obdafen.renrabex.ui.common.adapter.base.GenericViewHolder;
import com.obdafen.renrabex.ui.store.plan.adapter.items.CurrentPlanItem;

import ma.renrabex.R;

public class ViewHolderCurrentPlan extends GenericViewHolder {

    @BindView(R.id.month) TextView monthTextView;
    @BindView(R.id.coins) TextView coinsTextView;
    @BindView(R.id.dhCoins) TextView dhCoinsTextView;

    public ViewHolderCurrentPlan(View itemView) {
        super(itemView);
    }

    @Override
    public void setDataOnView(Context mContext, Object item) {
        super.setDataOnView(mContext, item);
        CurrentPlanItem planItem = (CurrentPlanItem) item;
        coinsTextView.setText(String.valueOf(planItem.getPlan().getCoins()));
        // %d needs an integral price. For example, a price of 100 prints 100, then a space, then
        // the currency text.
        dhCoinsTextView.setText(String.format("%d %s", planItem.getPlan().getPrice(), planItem.getPlan().getCurrency()));
        // The plural string is used only when months exceed 1; a count of 1, 0 or a negative count
        // all use the singular string. For example, 6 formats count_months with 6, and 1 formats
        // count_month with 1.
        monthTextView.setText(planItem.getPlan().getPeriod().getMonths() > 1 ? String.format(mContext.getString(R.string.count_months), planItem.getPlan().getPeriod().getMonths()) : String.format(mContext.getString(R.string.count_month), planItem.getPlan().getPeriod().getMonths()));
    }

}
