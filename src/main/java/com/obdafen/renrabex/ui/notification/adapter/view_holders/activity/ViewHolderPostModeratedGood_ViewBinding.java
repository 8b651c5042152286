/*
 * Connects a ViewHolderPostModeratedGood to its item view. It fills the holder's two image fields
 * from the layout and sends clicks on the R.id.view element to clickProduct(). unbind() undoes
 * both.
 */
package com.obdafen.renrabex.ui.notification.adapter.view_holders.activity;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ma.renrabex.R;

public class   ViewHolderPostModeratedGood_ViewBinding implements Unbinder {
  private ViewHolderPostModeratedGood target;

  /**
   * Kept so unbind() can detach the click listener from the same view it was attached to.
   */
  private View clickView;

  public ViewHolderPostModeratedGood_ViewBinding(final ViewHolderPostModeratedGood target, View source) {
    this.target = target;

    View view;
    target.imageProduct = Utils.findRequiredViewAsType(source, R.id.imageProduct, "field 'imageProduct'", ImageView.class);
    target.isReadIcon = Utils.findRequiredViewAsType(source, R.id.isReadIcon, "field 'isReadIcon'", ImageView.class);
    // findRequiredView throws if the layout has no R.id.view, so the layout must contain it.
    view = Utils.findRequiredView(source, R.id.view, "method 'clickProduct'");
    clickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickProduct();
      }
    });
  }

  @Override
  public void unbind() {
    ViewHolderPostModeratedGood target = this.target;
    // Unbinding twice is an error, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageProduct = null;
    target.isReadIcon = null;

    clickView.setOnClickListener(null);
    clickView = null;
  }
}
