/*
 * Butter Knife binding that fills ViewHolderWalletPlans' container from the root id and nulls it
 * in unbind; plan clicks are wired in code, not here.
 */
package com.obdafen.renrabex.ui.wallet.adapter.view_holders;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ma.renrabex.R;

public class ViewHolderWalletPlans_ViewBinding implements Unbinder {
  private ViewHolderWalletPlans target;

  @UiThread
  public ViewHolderWalletPlans_ViewBinding(ViewHolderWalletPlans target, View source) {
    this.target = target;

    // Throws if root is missing or is not a LinearLayout.
    target.linearLayout = Utils.findRequiredViewAsType(source, R.id.root, "field 'linearLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ViewHolderWalletPlans target = this.target;
    // A second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.linearLayout = null;
  }
}
