/*
 * Looks up the successDescription view by id and assigns it to the holder's successText field, and
 * throws if that view is missing. unbind nulls the field and throws if called twice.
 */
package com.obdafen.renrabex.ui.become_store.adapter.view_holders;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ma.renrabex.R;

public class ViewHolderSuccessCreated_ViewBinding implements Unbinder {
  private ViewHolderSuccessCreated target;

  public ViewHolderSuccessCreated_ViewBinding(ViewHolderSuccessCreated target, View source) {
    this.target = target;

    target.successText = Utils.findRequiredViewAsType(source, R.id.successDescription, "field 'successText'", TextView.class);
  }

  @Override
  public void unbind() {
    ViewHolderSuccessCreated target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.successText = null;
  }
}
