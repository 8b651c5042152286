/*
 * Binds ViewHolderAddMoreDetailsSellFaster to its layout. It assigns the product image and read
 * icon views by id, and sends debounced clicks on R.id.view to userClick. unbind clears those
 * fields and detaches the click listener, and a second unbind throws IllegalStateException.
 */
package com.obdafen.renrabex.ui.notification.adapter.view_holders.activity;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ma.renrabex.R;

public class ViewHolderAddMoreDetailsSellFaster_ViewBinding implements Unbinder {
  private ViewHolderAddMoreDetailsSellFaster target;

  private View userClickView;

  public ViewHolderAddMoreDetailsSellFaster_ViewBinding(
      final ViewHolderAddMoreDetailsSellFaster target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent from the inflated layout or the view is not an
    // ImageView.
    target.imageProduct = Utils.findRequiredViewAsType(source, R.id.imageProduct, "field 'imageProduct'", ImageView.class);
    target.isReadIcon = Utils.findRequiredViewAsType(source, R.id.isReadIcon, "field 'isReadIcon'", ImageView.class);
    userClickView = Utils.findRequiredView(source, R.id.view, "method 'userClick'");
    userClickView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.userClick();
      }
    });
  }

  @Override
  public void unbind() {
    ViewHolderAddMoreDetailsSellFaster target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageProduct = null;
    target.isReadIcon = null;

    // Detaching the listener keeps the view from holding the holder after unbind.
    userClickView.setOnClickListener(null);
    userClickView = null;
  }
}
