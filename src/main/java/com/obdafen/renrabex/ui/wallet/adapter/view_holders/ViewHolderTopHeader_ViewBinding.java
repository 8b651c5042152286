/*
 * Butter Knife binding for ViewHolderTopHeader. It finds the coin text and gradient view, and
 * attaches debounced click listeners that call backClick and whatIsWalletButtonClick. unbind
 * clears all of it.
 */
package com.obdafen.renrabex.ui.wallet.adapter.view_holders;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ma.renrabex.R;

public class ViewHolderTopHeader_ViewBinding implements Unbinder {
  private ViewHolderTopHeader target;

  private View backButtonView;

  private View whatIsWalletButtonView;

  @UiThread
  public ViewHolderTopHeader_ViewBinding(final ViewHolderTopHeader target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws when its id is missing, so the header layout must contain all
    // four ids.
    target.textView = Utils.findRequiredViewAsType(source, R.id.coins, "field 'textView'", TextView.class);
    target.topGradient = Utils.findRequiredView(source, R.id.topGradient, "field 'topGradient'");
    view = Utils.findRequiredView(source, R.id.back_button, "method 'backClick'");
    backButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.backClick();
      }
    });
    // view is reused for the second button; the first button's reference is already kept in
    // backButtonView for unbind.
    view = Utils.findRequiredView(source, R.id.whatIsWalletButton, "method 'whatIsWalletButtonClick'");
    whatIsWalletButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.whatIsWalletButtonClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ViewHolderTopHeader target = this.target;
    // A second unbind throws because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textView = null;
    target.topGradient = null;

    // Both listeners are removed so that taps after unbind cannot reach the holder.
    backButtonView.setOnClickListener(null);
    backButtonView = null;
    whatIsWalletButtonView.setOnClickListener(null);
    whatIsWalletButtonView = null;
  }
}
