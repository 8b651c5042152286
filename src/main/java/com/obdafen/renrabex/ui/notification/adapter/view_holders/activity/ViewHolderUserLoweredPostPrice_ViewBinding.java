/*
 * Binds a ViewHolderUserLoweredPostPrice. The product image and title views are found by id and
 * set on the holder, and R.id.view gets a debounced listener that calls userClick(). unbind() sets
 * these to null, detaches the listener and throws if run twice.
 */
package com.obdafen.renrabex.ui.notification.adapter.view_holders.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ma.renrabex.R;

public class   ViewHolderUserLoweredPostPrice_ViewBinding implements Unbinder {
  private ViewHolderUserLoweredPostPrice target;

  /**
   * Stored so unbind() can detach the listener.
   */
  private View clickView;

  public ViewHolderUserLoweredPostPrice_ViewBinding(final ViewHolderUserLoweredPostPrice target,
      View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing from the layout or the view has the wrong type.
    target.imageProduct = Utils.findRequiredViewAsType(source, R.id.imageProduct, "field 'imageProduct'", ImageView.class);
    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.title, "field 'titleTextView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.view, "method 'userClick'");
    clickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.userClick();
      }
    });
  }

  @Override
  public void unbind() {
    ViewHolderUserLoweredPostPrice target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageProduct = null;
    target.titleTextView = null;

    clickView.setOnClickListener(null);
    clickView = null;
  }
}
