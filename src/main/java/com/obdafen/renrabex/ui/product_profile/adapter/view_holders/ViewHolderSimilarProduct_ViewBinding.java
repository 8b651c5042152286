/*
 * Injects ViewHolderSimilarProduct's seven view fields from the card layout and sends clicks on
 * the hover view, through a debouncing listener, to click(). unbind nulls those fields and
 * detaches the hover view's listener.
 */
package com.obdafen.renrabex.ui.product_profile.adapter.view_holders;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obdafen.renrabex.ui.common.views.boost.FlagBoostedFeaturedView;

import ma.renrabex.R;

public class ViewHolderSimilarProduct_ViewBinding implements Unbinder {
  private ViewHolderSimilarProduct target;

  private View hoverView;

  public ViewHolderSimilarProduct_ViewBinding(final ViewHolderSimilarProduct target, View source) {
    this.target = target;

    target.imageView = Utils.findRequiredViewAsType(source, R.id.imgMore, "field 'imageView'", ImageView.class);
    // Looked up as a plain View because the holder only changes its layout params.
    target.linear = Utils.findRequiredView(source, R.id.linear, "field 'linear'");
    target.price = Utils.findRequiredViewAsType(source, R.id.price, "field 'price'", TextView.class);
    target.oldPriceTextView = Utils.findRequiredViewAsType(source, R.id.oldPrice, "field 'oldPriceTextView'", TextView.class);
    target.description = Utils.findRequiredViewAsType(source, R.id.description, "field 'description'", TextView.class);
    target.selectedImage = Utils.findRequiredViewAsType(source, R.id.selectedImage, "field 'selectedImage'", ImageView.class);
    target.flagBoostedFeatured = Utils.findRequiredViewAsType(source, R.id.flagBoostedFeatured, "field 'flagBoostedFeatured'", FlagBoostedFeaturedView.class);
    View view;
    // The hover view has no field in the holder. It is kept only here, as the click target, so
    // that unbind can clear its listener. A missing hover id throws with a message naming click.
    hoverView = view = Utils.findRequiredView(source, R.id.hover, "method 'click'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click();
      }
    });
  }

  @Override
  public void unbind() {
    ViewHolderSimilarProduct target = this.target;
    // A second unbind throws rather than repeating the cleanup.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageView = null;
    target.linear = null;
    target.price = null;
    target.oldPriceTextView = null;
    target.description = null;
    target.selectedImage = null;
    target.flagBoostedFeatured = null;

    hoverView.setOnClickListener(null);
    hoverView = null;
  }
}
