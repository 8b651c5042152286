/*
 * Binds the holder's title TextView from its root view on construction and clears it on unbind; a
 * second unbind throws IllegalStateException because target is already null.
 */
package com.obdafen.renrabex.ui.store.plan.adapter.view_holders;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ma.renrabex.R;

public class ViewHolderAutoRenewPlan_ViewBinding implements Unbinder {
  private ViewHolderAutoRenewPlan target;

  public ViewHolderAutoRenewPlan_ViewBinding(ViewHolderAutoRenewPlan target, View source) {
    this.target = target;

    // findRequiredViewAsType fails at construction if the layout has no TextView with id title.
    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.title, "field 'titleTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    ViewHolderAutoRenewPlan target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTextView = null;
  }
}
