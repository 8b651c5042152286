/*
 * Binds the title and icon views and routes clicks on the button view to the holder's click method
 * through a debouncing listener. Unbind clears the two fields and detaches the listener, and
 * throws if done twice.
 */
package com.obdafen.renrabex.ui.store.plan.adapter.view_holders;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ma.renrabex.R;

public class ViewHolderPlanButton_ViewBinding implements Unbinder {
  private ViewHolderPlanButton target;

  /**
   * Kept so unbind can remove the click listener from the button.
   */
  private View buttonView;

  public ViewHolderPlanButton_ViewBinding(final ViewHolderPlanButton target, View source) {
    this.target = target;

    View view;
    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.title, "field 'titleTextView'", TextView.class);
    target.icon = Utils.findRequiredViewAsType(source, R.id.icon, "field 'icon'", ImageView.class);
    // The click target is found without a type check, since only setOnClickListener is needed,
    // while title and icon are checked as TextView and ImageView.
    view = Utils.findRequiredView(source, R.id.button, "method 'click'");
    buttonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click();
      }
    });
  }

  @Override
  public void unbind() {
    ViewHolderPlanButton target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTextView = null;
    target.icon = null;

    buttonView.setOnClickListener(null);
    buttonView = null;
  }
}
