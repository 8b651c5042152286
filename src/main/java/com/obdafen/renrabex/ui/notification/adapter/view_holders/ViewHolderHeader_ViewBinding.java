/*
 * Wires the title TextView into a ViewHolderHeader and releases it on unbind.
 */
package com.obdafen.renrabex.ui.notification.adapter.view_holders;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ma.renrabex.R;

public class ViewHolderHeader_ViewBinding implements Unbinder {
  private ViewHolderHeader target;

  public ViewHolderHeader_ViewBinding(ViewHolderHeader target, View source) {
    this.target = target;

    // Throws if the source view has no TextView with the title id.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
  }

  @Override
  public void unbind() {
    ViewHolderHeader target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first makes any later unbind call fail with IllegalStateException.
    this.target = null;

    target.title = null;
  }
}
