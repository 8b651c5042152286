/*
 * Connects ProductProfileShimmer's imageView and recyclerView fields to the views with matching
 * ids, and clears them again on unbind.
 */
package com.obdafen.renrabex.ui.common.views.shimmer_placeholders;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ma.renrabex.R;

public class ProductProfileShimmer_ViewBinding implements Unbinder {
  private ProductProfileShimmer target;

  public ProductProfileShimmer_ViewBinding(ProductProfileShimmer target, View source) {
    this.target = target;

    // Butter Knife's findRequiredViewAsType throws if the id is absent or the view is not the
    // expected type. The string names the field in that error message.
    target.imageView = Utils.findRequiredViewAsType(source, R.id.imageView, "field 'imageView'", ImageView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ProductProfileShimmer target = this.target;
    // unbind can succeed only once. The target reference is cleared first, so a second call
    // reaches this check and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageView = null;
    target.recyclerView = null;
  }
}
