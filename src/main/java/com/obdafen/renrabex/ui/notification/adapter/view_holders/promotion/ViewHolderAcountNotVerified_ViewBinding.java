/*
 * Butter Knife binding for ViewHolderAcountNotVerified. The constructor finds the isReadIcon image
 * and the R.id.view view inside the row, and sends taps on that view to the holder's userClick.
 * Subclasses override userClick, so each promotion row reacts in its own way. unbind reverses both
 * steps, and it may run only once.
 */
package com.obdafen.renrabex.ui.notification.adapter.view_holders.promotion;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ma.renrabex.R;

public class ViewHolderAcountNotVerified_ViewBinding implements Unbinder {
  private ViewHolderAcountNotVerified target;

  private View clickableView;

  public ViewHolderAcountNotVerified_ViewBinding(final ViewHolderAcountNotVerified target, View source) {
    this.target = target;

    View view;
    target.isReadIcon = Utils.findRequiredViewAsType(source, R.id.isReadIcon, "field 'isReadIcon'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.view, "method 'userClick'");
    clickableView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.userClick();
      }
    });
  }

  @Override
  public void unbind() {
    ViewHolderAcountNotVerified target = this.target;
    // A second unbind finds target already null and throws, so callers must unbind exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.isReadIcon = null;

    // Dropping the click listener stops a recycled view from calling back into a holder that has
    // been unbound.
    clickableView.setOnClickListener(null);
    clickableView = null;
  }
}
