/*
 * Binds the recyclerView field of FragmentSelectStorePlan to the view with id recyclerView and
 * clears it again on unbind.
 */
package com.obdafen.renrabex.ui.become_store.plans;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ma.renrabex.R;

public class FragmentSelectStorePlan_ViewBinding implements Unbinder {
  private FragmentSelectStorePlan target;

  public FragmentSelectStorePlan_ViewBinding(FragmentSelectStorePlan target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    FragmentSelectStorePlan target = this.target;
    // A second unbind throws, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
