/*
 * Attaches a debouncing click listener to the unlock button that forwards taps to
 * ViewHolderUnlockStore.btnClick. No fields are injected, so the binding keeps the button itself,
 * and unbind only detaches the listener.
 */
package com.obdafen.renrabex.ui.become_store.adapter.view_holders;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ma.renrabex.R;

public class ViewHolderUnlockStore_ViewBinding implements Unbinder {
  private ViewHolderUnlockStore target;

  private View unlockButtonView;

  public ViewHolderUnlockStore_ViewBinding(final ViewHolderUnlockStore target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btnUnlockStore, "method 'btnClick'");
    unlockButtonView = view;
    // Rapid repeated taps are debounced, so a quick burst calls btnClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnClick();
      }
    });
  }

  @Override
  public void unbind() {
    ViewHolderUnlockStore target = this.target;
    // Throws on a second unbind because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    unlockButtonView.setOnClickListener(null);
    unlockButtonView = null;
  }
}
