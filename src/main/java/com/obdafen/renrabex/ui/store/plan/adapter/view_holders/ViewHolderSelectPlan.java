/*
 * Binds one plan into a list row: the period in months, the discounted price and a struck-through
 * undiscounted price, with colours and backgrounds chosen by the plan's discount. setDataOnView
 * stores the context, item and listener, fills the texts and then calls updateDealView, which
 * reads those stored fields, so it must run after them. The choose button and the whole row both
 * report the row's layout position to the listener.
 */
package com.obdafen.renrabex.ui.store.plan.adapter.view_holders;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.obdafen.renrabex.ui.common.adapter.base.GenericViewHolder;
import com.obdafen.renrabex.ui.store.plan.adapter.PlanListener;
import com.obdafen.renrabex.ui.store.plan.adapter.items.SelectPlanItem;

import ma.renrabex.R;

public class ViewHolderSelectPlan extends GenericViewHolder {

  @BindView(R.id.month)
  TextView month;

  @BindView(R.id.dhCoinsDiscount)
  TextView dhCoinsDiscount;

  @BindView(R.id.dhCoins)
  TextView dhCoins;

  @BindView(R.id.dealTitle)
  TextView dealTitleTextView;

  @BindView(R.id.chooseBtn)
  View chooseBtn;

  @BindView(R.id.bestDealView)
  View bestDealView;

  @BindView(R.id.shadow)
  RelativeLayout shadowLayout;

  @BindView(R.id.layout)
  RelativeLayout rootView;

  private SelectPlanItem planItem;

  private PlanListener listener;

  private Context context;

  public ViewHolderSelectPlan(View view) {
    super(view);

    // The strike-through flag is set once per holder and stays on across rebinds; OR-ing keeps the
    // paint flags already set.
    dhCoins.setPaintFlags(dhCoins.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
  }

  private void updateDealView() {
    // A recycled holder may still carry another plan's styling, so each branch resets visibility,
    // colours and backgrounds. A discount above zero shows the old price and the deal banner; zero
    // or below hides both and shows the shadow.
    if (planItem.getPlan().getDiscount() > 0) {
      dhCoins.setVisibility(View.VISIBLE);
      bestDealView.setVisibility(View.VISIBLE);
      shadowLayout.setVisibility(View.GONE);
      if (planItem.getPlan().isBestDeal()) {
        dhCoinsDiscount.setTextColor(Color.parseColor("#F63A60"));
        chooseBtn.setBackgroundResource(R.drawable.round_corner_red);
        rootView.setBackgroundResource(R.drawable.round_corner_border_red);
        bestDealView.setBackgroundResource(R.drawable.round_corner_red_best_deal);
        // The string resource is first formatted with the discount, then "%s%%" appends a literal
        // percent sign, so a discount of 20 gives the resource text with 20 followed by "%".
        dealTitleTextView.setText(String.format("%s%%", String.format(context.getString(R.string.best_deal), planItem.getPlan().getDiscount())));
      } else {
        dhCoinsDiscount.setTextColor(Color.parseColor("#43DD7C"));
        chooseBtn.setBackgroundResource(R.drawable.round_corner_green);
        rootView.setBackgroundResource(R.drawable.round_corners_border_green);
        bestDealView.setBackgroundResource(R.drawable.round_corner_green_best_deal);
        dealTitleTextView.setText(String.format("%s%%", String.format(context.getString(R.string.store_deal), planItem.getPlan().getDiscount())));
      }

    } else {
      dhCoinsDiscount.setTextColor(Color.parseColor("#4A4A4A"));
      dhCoins.setVisibility(View.GONE);
      chooseBtn.setBackgroundResource(R.drawable.round_corner_gray);
      bestDealView.setVisibility(View.INVISIBLE);
      shadowLayout.setVisibility(View.VISIBLE);
      // Resource id 0 removes the row's border background.
      rootView.setBackgroundResource(0);
    }
  }

  @OnClick
  void click(View view) {
    // Clicks are ignored until setDataOnView has fetched a listener.
    if (listener != null) {
      listener.onPlanSelected(getLayoutPosition());
    }
  }

  @OnClick
  void layoutclick(View view) {
    if (listener != null) {
      listener.onPlanSelected(getLayoutPosition());
    }
  }

  @Override
  public void setDataOnView(Context ctx, Object item) {
    super.setDataOnView(ctx, item);
    context = ctx;
    planItem = (SelectPlanItem) item;

    listener = (PlanListener) getListener();
    // More than one month uses the plural string; one month, and also zero, use the singular one.
    if (planItem.getPlan().getPeriod().getMonths() > 1) {
      month.setText(String.format(ctx.getString(R.string.count_months), planItem.getPlan().getPeriod().getMonths()));
    } else {
      month.setText(String.format(ctx.getString(R.string.count_month), planItem.getPlan().getPeriod().getMonths()));
    }

    // With "%d %s" a price of 150 and a currency code C gives "150 C"; %d requires the price to be
    // an integral number.
    dhCoinsDiscount.setText(String.format("%d %s", planItem.getPlan().getPrice(), planItem.getPlan().getCurrency()));
    dhCoins.setText(String.format("%d %s", planItem.getPlan().getPriceWithoutDiscount(), planItem.getPlan().getCurrency()));
    updateDealView();
  }
}
