/*
 * Binds FragmentStoreAbout's recyclerView by id and routes debounced clicks on the back view to
 * backClick. unbind clears the field and the listener so the fragment no longer holds the views.
 */
package com.obdafen.renrabex.ui.store.about;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ma.renrabex.R;

public class FragmentStoreAbout_ViewBinding implements Unbinder {
  private FragmentStoreAbout target;

  private View backView;

  public FragmentStoreAbout_ViewBinding(final FragmentStoreAbout target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'backClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.backClick();
      }
    });
  }

  @Override
  public void unbind() {
    FragmentStoreAbout target = this.target;
    // A second unbind throws, since the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}
