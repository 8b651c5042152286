/*
 * Butter Knife binding for ViewHolderBtntext. The constructor finds the label and button in the
 * row view and wires the button to click. unbind undoes both so the holder stops referring to the
 * views.
 */
package com.obdafen.renrabex.ui.wallet.adapter.view_holders;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ma.renrabex.R;

public class ViewHolderBtntext_ViewBinding implements Unbinder {
  private ViewHolderBtntext target;

  private View btnView;

  @UiThread
  public ViewHolderBtntext_ViewBinding(final ViewHolderBtntext target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing from the layout or the view is not a TextView.
    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.title, "field 'titleTextView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn, "method 'click'");
    btnView = view;
    // The debouncing listener ignores a repeat click that arrives before the first one has been
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ViewHolderBtntext target = this.target;
    // A second unbind throws because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTextView = null;

    btnView.setOnClickListener(null);
    btnView = null;
  }
}
