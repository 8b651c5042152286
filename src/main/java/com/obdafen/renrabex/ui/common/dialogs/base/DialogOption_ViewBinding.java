/*
 * Binds DialogOption's recyclerView field to the view with id recyclerView in the source, failing
 * with the given description if it is absent. unbind clears the field and nulls the target first,
 * so a second unbind throws IllegalStateException.
 */
package com.obdafen.renrabex.ui.common.dialogs.base;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ma.renrabex.R;

public class DialogOption_ViewBinding implements Unbinder {
  private DialogOption target;

  public DialogOption_ViewBinding(DialogOption target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    DialogOption target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
