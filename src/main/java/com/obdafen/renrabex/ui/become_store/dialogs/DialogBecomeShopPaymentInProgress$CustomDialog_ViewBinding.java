/*
 * Wires the plusTard view of the inner dialog to its okClick handler, and removes that wiring on
 * unbind. ButterKnife.bind(this) in the dialog creates this object right after setContentView,
 * because the lookup searches that view tree.
 */
package com.obdafen.renrabex.ui.become_store.dialogs;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ma.renrabex.R;

public class DialogBecomeShopPaymentInProgress$CustomDialog_ViewBinding implements Unbinder {
  private DialogBecomeShopPaymentInProgress.CustomDialog target;

  private View plusTardView;

  @UiThread
  public DialogBecomeShopPaymentInProgress$CustomDialog_ViewBinding(
      final DialogBecomeShopPaymentInProgress.CustomDialog target, View source) {
    this.target = target;

    View view;
    // Throws if the layout has no plusTard view. The quoted text names the missing member in that
    // error.
    view = Utils.findRequiredView(source, R.id.plusTard, "method 'okClick'");
    plusTardView = view;
    // The debouncing wrapper drops a click that arrives while an earlier click is still pending in
    // the same frame, so a double tap does not run okClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.okClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // A second unbind fails here with a clear message rather than on the already-cleared view.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    plusTardView.setOnClickListener(null);
    plusTardView = null;
  }
}
