/*
 * Connects FragmentLogIn to its layout: the constructor finds recyclerView by id and sends
 * debounced clicks on R.id.back_button to backClick() and on R.id.forgotPassButton to
 * forgotClick(). unbind() nulls recyclerView, removes both click listeners and throws if called
 * again.
 */
package com.obdafen.renrabex.ui.login;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ma.renrabex.R;

public class FragmentLogIn_ViewBinding implements Unbinder {
  private FragmentLogIn target;

  private View backButton;

  private View forgotButton;

  public FragmentLogIn_ViewBinding(final FragmentLogIn target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    // One local variable serves both lookups; each result is also kept in its own field so
    // unbind() can remove that view's listener.
    View view;
    view = Utils.findRequiredView(source, R.id.back_button, "method 'backClick'");
    backButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.backClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.forgotPassButton, "method 'forgotClick'");
    forgotButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.forgotClick();
      }
    });
  }

  @Override
  public void unbind() {
    FragmentLogIn target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind() throw above.
    this.target = null;

    target.recyclerView = null;

    backButton.setOnClickListener(null);
    backButton = null;
    forgotButton.setOnClickListener(null);
    forgotButton = null;
  }
}
