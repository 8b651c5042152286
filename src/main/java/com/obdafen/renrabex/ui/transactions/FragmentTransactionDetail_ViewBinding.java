/*
 * Assigns the fragment's recycler view and makes the back view call click through a debounced
 * listener. unbind clears the field and detaches the listener, and throws if called a second time.
 */
package com.obdafen.renrabex.ui.transactions;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ma.renrabex.R;

public class FragmentTransactionDetail_ViewBinding implements Unbinder {
  private FragmentTransactionDetail target;

  private View viewBack;

  public FragmentTransactionDetail_ViewBinding(final FragmentTransactionDetail target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'click'");
    // Kept so unbind can detach the click listener.
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click();
      }
    });
  }

  @Override
  public void unbind() {
    FragmentTransactionDetail target = this.target;
    // target is nulled on the first unbind, so a repeat call lands here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;

    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
