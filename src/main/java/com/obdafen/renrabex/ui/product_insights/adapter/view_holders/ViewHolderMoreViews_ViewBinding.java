/*
 * Gives the booster view one debounced click listener, and each tap calls click() and then
 * boostClick() on the holder, in that order. unbind removes the listener and drops the view and
 * holder references, and a second unbind throws IllegalStateException.
 */
package com.obdafen.renrabex.ui.product_insights.adapter.view_holders;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ma.renrabex.R;

public class ViewHolderMoreViews_ViewBinding implements Unbinder {
  private ViewHolderMoreViews target;

  private View boosterView;

  public ViewHolderMoreViews_ViewBinding(ViewHolderMoreViews target, View source) {
    this.target = target;

    View view;
    // The lookup is required, so a layout without the booster id fails here.
    view = Utils.findRequiredView(source, R.id.booster, "method 'click' and method 'boostClick'");
    boosterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click();
        target.boostClick();
      }
    });
  }

  @Override
  public void unbind() {
    ViewHolderMoreViews target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    boosterView.setOnClickListener(null);
    boosterView = null;
  }
}
