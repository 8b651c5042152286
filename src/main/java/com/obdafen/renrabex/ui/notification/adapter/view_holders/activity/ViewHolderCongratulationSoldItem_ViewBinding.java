/*
 * Binds ViewHolderCongratulationSoldItem to its layout. It assigns the read icon and product image
 * fields by id, and routes debounced clicks on R.id.view to postClick. unbind clears the fields
 * and the listener, and a second unbind throws IllegalStateException.
 */
package com.obdafen.renrabex.ui.notification.adapter.view_holders.activity;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ma.renrabex.R;

public class ViewHolderCongratulationSoldItem_ViewBinding implements Unbinder {
  private ViewHolderCongratulationSoldItem target;

  private View postClickView;

  public ViewHolderCongratulationSoldItem_ViewBinding(final ViewHolderCongratulationSoldItem target,
                                               View source) {
    this.target = target;

    // The lookup fails with an exception naming the field if the view is missing or is not an
    // ImageView.
    target.isReadIcon = Utils.findRequiredViewAsType(source, R.id.isReadIcon, "field 'isReadIcon'", ImageView.class);
    target.imageProduct = Utils.findRequiredViewAsType(source, R.id.imageProduct, "field 'imageProduct'", ImageView.class);
    postClickView = Utils.findRequiredView(source, R.id.view, "method 'postClick'");
    postClickView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.postClick();
      }
    });
  }

  @Override
  public void unbind() {
    ViewHolderCongratulationSoldItem target = this.target;
    // The target is nulled on the first unbind, so any later call reaches this throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.isReadIcon = null;
    target.imageProduct = null;

    // Removing the listener releases the reference that the anonymous click handler holds to the
    // holder.
    postClickView.setOnClickListener(null);
    postClickView = null;
  }
}
