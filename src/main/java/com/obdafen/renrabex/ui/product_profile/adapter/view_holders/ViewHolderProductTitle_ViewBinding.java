/*
 * Connects ViewHolderProductTitle's annotated fields to the views in its row layout, and clears
 * them again. The constructor looks up each id under the source view and assigns it to the holder.
 * unbind nulls the same six fields so the holder no longer refers to those views.
 */
package com.obdafen.renrabex.ui.product_profile.adapter.view_holders;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obdafen.renrabex.ui.common.views.boost.FlagBoostedFeaturedView;

import io.supercharge.shimmerlayout.ShimmerLayout;

import ma.renrabex.R;

public class ViewHolderProductTitle_ViewBinding implements Unbinder {
  private ViewHolderProductTitle target;

  public ViewHolderProductTitle_ViewBinding(ViewHolderProductTitle target, View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the quoted field, if the id is absent or the view has
    // another type. A layout missing any of these six views therefore fails as soon as it is
    // bound.
    target.descriptionTextView = Utils.findRequiredViewAsType(source, R.id.name, "field 'descriptionTextView'", TextView.class);
    target.shimmer = Utils.findRequiredViewAsType(source, R.id.shimmer, "field 'shimmer'", ShimmerLayout.class);
    target.shimmerLayout = Utils.findRequiredViewAsType(source, R.id.shimmerLayout, "field 'shimmerLayout'", ShimmerLayout.class);
    target.priceTextView = Utils.findRequiredViewAsType(source, R.id.price, "field 'priceTextView'", TextView.class);
    target.oldpriceTextView = Utils.findRequiredViewAsType(source, R.id.oldprice, "field 'oldpriceTextView'", TextView.class);
    target.flagBoostedFeatured = Utils.findRequiredViewAsType(source, R.id.flagBoostedFeatured, "field 'flagBoostedFeatured'", FlagBoostedFeaturedView.class);
  }

  @Override
  public void unbind() {
    ViewHolderProductTitle target = this.target;
    // Calling unbind a second time throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.descriptionTextView = null;
    target.shimmer = null;
    target.shimmerLayout = null;
    target.priceTextView = null;
    target.oldpriceTextView = null;
    target.flagBoostedFeatured = null;
  }
}
