/*
 * Connects FragmentMyStorePlan to its layout. The constructor finds recyclerView, bottomView and
 * back by id, stores the first two in the fragment, and wires clicks on back to click. unbind
 * reverses each of these steps.
 */
package com.obdafen.renrabex.ui.store.plan;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ma.renrabex.R;

public class FragmentMyStorePlan_ViewBinding implements Unbinder {
  private FragmentMyStorePlan target;

  private View backView;

  public FragmentMyStorePlan_ViewBinding(final FragmentMyStorePlan target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.bottomView = Utils.findRequiredView(source, R.id.bottomView, "field 'bottomView'");
    view = Utils.findRequiredView(source, R.id.back, "method 'click'");
    backView = view;
    // The debouncing listener filters out rapid repeat taps, so goBack is not called several times
    // in quick succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click();
      }
    });
  }

  @Override
  public void unbind() {
    FragmentMyStorePlan target = this.target;
    // Unbinding twice throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.bottomView = null;

    // Removing the listener drops the anonymous class's reference to the fragment.
    backView.setOnClickListener(null);
    backView = null;
  }
}
