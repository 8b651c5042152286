/*
 * Binds a ViewHolderUserMarkedSold. The image, title and read icon views are found by id and
 * stored on the holder, and R.id.view gets a debounced listener that calls buttonClick(). unbind()
 * clears the fields and the listener, and throws if it is called a second time.
 */
package com.obdafen.renrabex.ui.notification.adapter.view_holders.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ma.renrabex.R;

public class   ViewHolderUserMarkedSold_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind(), which marks the binding as cleared.
   */
  private ViewHolderUserMarkedSold target;

  private View clickView;

  public ViewHolderUserMarkedSold_ViewBinding(final ViewHolderUserMarkedSold target, View source) {
    this.target = target;

    View view;
    target.imageProduct = Utils.findRequiredViewAsType(source, R.id.imageProduct, "field 'imageProduct'", ImageView.class);
    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.title, "field 'titleTextView'", TextView.class);
    target.isReadIcon = Utils.findRequiredViewAsType(source, R.id.isReadIcon, "field 'isReadIcon'", ImageView.class);
    // The description string is used only in the exception message when the view is missing.
    view = Utils.findRequiredView(source, R.id.view, "method 'buttonClick'");
    clickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.buttonClick();
      }
    });
  }

  @Override
  public void unbind() {
    ViewHolderUserMarkedSold target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageProduct = null;
    target.titleTextView = null;
    target.isReadIcon = null;

    clickView.setOnClickListener(null);
    clickView = null;
  }
}
