/*
 * ButterKnife binding for ViewHolderUserProduct: the constructor assigns each annotated field from
 * the row view and wires taps on the hover view to the holder's click method, and unbind releases
 * all of them.
 */
package com.obdafen.renrabex.ui.user.adapter.view_holders;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obdafen.renrabex.ui.common.views.boost.FlagBoostedFeaturedView;

import ma.renrabex.R;

public class ViewHolderUserProduct_ViewBinding implements Unbinder {
  private ViewHolderUserProduct target;

  private View hoverView;

  public ViewHolderUserProduct_ViewBinding(final ViewHolderUserProduct target, View source) {
    this.target = target;

    // Each lookup fails with an error naming the field if the id is missing from the layout or the
    // view has another type.
    target.imageView = Utils.findRequiredViewAsType(source, R.id.imgMore, "field 'imageView'", ImageView.class);
    target.linear = Utils.findRequiredView(source, R.id.linear, "field 'linear'");
    target.price = Utils.findRequiredViewAsType(source, R.id.price, "field 'price'", TextView.class);
    target.oldPriceTextView = Utils.findRequiredViewAsType(source, R.id.oldPrice, "field 'oldPriceTextView'", TextView.class);
    target.description = Utils.findRequiredViewAsType(source, R.id.description, "field 'description'", TextView.class);
    target.selectedImage = Utils.findRequiredViewAsType(source, R.id.selectedImage, "field 'selectedImage'", ImageView.class);
    target.flagBoostedFeatured = Utils.findRequiredViewAsType(source, R.id.flagBoostedFeatured, "field 'flagBoostedFeatured'", FlagBoostedFeaturedView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.hover, "method 'click'");
    hoverView = view;
    // The debouncing listener ignores a click that arrives while a previous one is still being
    // handled, so a quick double tap calls click once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click();
      }
    });
  }

  @Override
  public void unbind() {
    ViewHolderUserProduct target = this.target;
    // Throws on a second call because target is set to null on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageView = null;
    target.linear = null;
    target.price = null;
    target.oldPriceTextView = null;
    target.description = null;
    target.selectedImage = null;
    target.flagBoostedFeatured = null;

    // Removing the click listener keeps the hover view from reaching the holder after unbinding.
    hoverView.setOnClickListener(null);
    hoverView = null;
  }
}
