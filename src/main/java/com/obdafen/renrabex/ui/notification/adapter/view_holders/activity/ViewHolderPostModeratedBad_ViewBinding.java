/*
 * Wires a ViewHolderPostModeratedBad to its row. The constructor finds three required views by id
 * and routes clicks on R.id.view to userClick. unbind clears those fields and the listener.
 */
package com.obdafen.renrabex.ui.notification.adapter.view_holders.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ma.renrabex.R;

public class ViewHolderPostModeratedBad_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind, so a repeated unbind is caught.
   */
  private ViewHolderPostModeratedBad target;

  /**
   * Kept only so unbind can detach the click listener.
   */
  private View clickView;

  public ViewHolderPostModeratedBad_ViewBinding(final ViewHolderPostModeratedBad target,
      View source) {
    this.target = target;

    View view;
    // Throws, naming the field, if a view is missing or has the wrong type.
    target.imageProduct = Utils.findRequiredViewAsType(source, R.id.imageProduct, "field 'imageProduct'", ImageView.class);
    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.title, "field 'titleTextView'", TextView.class);
    target.isReadIcon = Utils.findRequiredViewAsType(source, R.id.isReadIcon, "field 'isReadIcon'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.view, "method 'userClick'");
    clickView = view;
    // Debouncing ignores taps that come too soon after one it accepted.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.userClick();
      }
    });
  }

  @Override
  public void unbind() {
    ViewHolderPostModeratedBad target = this.target;
    // Guards against releasing the bindings twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageProduct = null;
    target.titleTextView = null;
    target.isReadIcon = null;

    // Detaching the listener keeps the view from holding a reference to the holder.
    clickView.setOnClickListener(null);
    clickView = null;
  }
}
