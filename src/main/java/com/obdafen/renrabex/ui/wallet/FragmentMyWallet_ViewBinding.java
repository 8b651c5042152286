/*
 * Binds recyclerView from the layout when constructed and nulls it on unbind; a second unbind
 * throws IllegalStateException.
 */
package com.obdafen.renrabex.ui.wallet;

import android.support.annotation.CallSuper;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ma.renrabex.R;

public class FragmentMyWallet_ViewBinding implements Unbinder {
  private FragmentMyWallet target;

  public FragmentMyWallet_ViewBinding(FragmentMyWallet target, View source) {
    this.target = target;

    // A missing id or a view that is not a RecyclerView throws here.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentMyWallet target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
