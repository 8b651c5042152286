/*
 * Wires the row's back_button to the holder's click method through a debouncing listener and
 * removes that listener on unbind; unbinding twice throws IllegalStateException.
 */
package com.obdafen.renrabex.ui.store.plan.adapter.view_holders;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ma.renrabex.R;

public class ViewHolderHeaderPlan_ViewBinding implements Unbinder {
  private ViewHolderHeaderPlan target;

  /**
   * Kept so unbind can detach the click listener after target is cleared.
   */
  private View backButtonView;

  public ViewHolderHeaderPlan_ViewBinding(final ViewHolderHeaderPlan target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.back_button, "method 'click'");
    backButtonView = view;
    // DebouncingOnClickListener ignores clicks until a reset posted to the main thread has run, so
    // a rapid double tap calls click once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click();
      }
    });
  }

  @Override
  public void unbind() {
    ViewHolderHeaderPlan target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    backButtonView.setOnClickListener(null);
    backButtonView = null;
  }
}
