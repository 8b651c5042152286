/*
 * Wires the btnBlue view of the success dialog to its payClick handler, and removes that wiring on
 * unbind. The inner dialog creates it through ButterKnife.bind after its content view is set.
 */
package com.obdafen.renrabex.ui.become_store.dialogs;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ma.renrabex.R;

public class DialogBecomeShopPaymentSuccess$CustomDialog_ViewBinding implements Unbinder {
  private DialogBecomeShopPaymentSuccess.CustomDialog target;

  private View btnBlueView;

  @UiThread
  public DialogBecomeShopPaymentSuccess$CustomDialog_ViewBinding(
      final DialogBecomeShopPaymentSuccess.CustomDialog target, View source) {
    this.target = target;

    View view;
    // Throws if btnBlue is absent from the layout. The quoted text names the member in the error.
    view = Utils.findRequiredView(source, R.id.btnBlue, "method 'payClick'");
    btnBlueView = view;
    // Debounced, so a rapid second tap within the same frame does not call payClick again.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.payClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Guards against a second unbind, whose view reference would already be null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    btnBlueView.setOnClickListener(null);
    btnBlueView = null;
  }
}
