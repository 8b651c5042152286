/*
 * Finds the holder's views in the inflated row and assigns them to its fields, failing if a
 * required view is missing or has the wrong type. The row layout is wired to layoutclick and the
 * choose button to click, each through a debouncing listener. unbind reverses this once: it nulls
 * every bound field and detaches both listeners, and a second call throws.
 */
package com.obdafen.renrabex.ui.store.plan.adapter.view_holders;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ma.renrabex.R;

public class ViewHolderSelectPlan_ViewBinding implements Unbinder {
  private ViewHolderSelectPlan target;

  private View viewLayout;

  private View viewChooseBtn;

  public ViewHolderSelectPlan_ViewBinding(final ViewHolderSelectPlan target, View source) {
    this.target = target;

    View view;
    // The description string is only used in the exception message when the id is not found in the
    // source view.
    view = Utils.findRequiredView(source, R.id.layout, "field 'rootView' and method 'layoutclick'");
    target.rootView = Utils.castView(view, R.id.layout, "field 'rootView'", RelativeLayout.class);
    // Kept so unbind can remove this view's click listener.
    viewLayout = view;
    // DebouncingOnClickListener ignores further clicks until the main thread has handled the
    // current one, so a rapid double tap selects the plan once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.layoutclick(p0);
      }
    });
    target.shadowLayout = Utils.findRequiredViewAsType(source, R.id.shadow, "field 'shadowLayout'", RelativeLayout.class);
    target.bestDealView = Utils.findRequiredView(source, R.id.bestDealView, "field 'bestDealView'");
    target.month = Utils.findRequiredViewAsType(source, R.id.month, "field 'month'", TextView.class);
    view = Utils.findRequiredView(source, R.id.chooseBtn, "field 'chooseBtn' and method 'click'");
    target.chooseBtn = view;
    // Kept for the same reason as viewLayout.
    viewChooseBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.dhCoinsDiscount = Utils.findRequiredViewAsType(source, R.id.dhCoinsDiscount, "field 'dhCoinsDiscount'", TextView.class);
    target.dhCoins = Utils.findRequiredViewAsType(source, R.id.dhCoins, "field 'dhCoins'", TextView.class);
    target.dealTitleTextView = Utils.findRequiredViewAsType(source, R.id.dealTitle, "field 'dealTitleTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    ViewHolderSelectPlan target = this.target;
    // Throws on a second unbind, since target is nulled on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rootView = null;
    target.shadowLayout = null;
    target.bestDealView = null;
    target.month = null;
    target.chooseBtn = null;
    target.dhCoinsDiscount = null;
    target.dhCoins = null;
    target.dealTitleTextView = null;

    viewLayout.setOnClickListener(null);
    viewLayout = null;
    viewChooseBtn.setOnClickListener(null);
    viewChooseBtn = null;
  }
}
