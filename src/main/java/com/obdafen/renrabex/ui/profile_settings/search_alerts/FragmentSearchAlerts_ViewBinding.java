/*
 * Connects FragmentSearchAlerts to its layout: the constructor assigns the required recyclerView
 * field and routes clicks on back_button to backClick through a debounced listener, and unbind
 * clears the field and the listener.
 */
package com.obdafen.renrabex.ui.profile_settings.search_alerts;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ma.renrabex.R;

public class FragmentSearchAlerts_ViewBinding implements Unbinder {
  private FragmentSearchAlerts target;

  private View backButton;

  public FragmentSearchAlerts_ViewBinding(final FragmentSearchAlerts target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.back_button, "method 'backClick'");
    backButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.backClick();
      }
    });
  }

  @Override
  public void unbind() {
    FragmentSearchAlerts target = this.target;
    // Calling unbind twice is rejected, since the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the field lets the fragment's old view hierarchy be released once the bindings are
    // gone.
    target.recyclerView = null;

    backButton.setOnClickListener(null);
    backButton = null;
  }
}
