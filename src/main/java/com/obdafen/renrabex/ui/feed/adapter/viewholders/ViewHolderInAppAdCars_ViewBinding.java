/*
 * Finds the sell button and root views inside the holder's view and routes their clicks to
 * sellClick and rootClick through DebouncingOnClickListener. unbind removes both listeners and can
 * run only once.
 */
package com.obdafen.renrabex.ui.feed.adapter.viewholders;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ma.renrabex.R;

public class ViewHolderInAppAdCars_ViewBinding implements Unbinder {
  private ViewHolderInAppAdCars target;

  /**
   * Kept so that unbind can detach the click listener.
   */
  private View sellButtonView;

  private View rootView;

  @UiThread
  public ViewHolderInAppAdCars_ViewBinding(final ViewHolderInAppAdCars target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the layout lacks the id, so item_inapp_ad_cars must contain both
    // sellButton and root.
    view = Utils.findRequiredView(source, R.id.sellButton, "method 'sellClick'");
    sellButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sellClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.root, "method 'rootClick'");
    rootView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.rootClick();
      }
    });
  }

  @Override
  public void unbind() {
    ViewHolderInAppAdCars target = this.target;
    // A second unbind throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;


    sellButtonView.setOnClickListener(null);
    sellButtonView = null;
    rootView.setOnClickListener(null);
    rootView = null;
  }
}
