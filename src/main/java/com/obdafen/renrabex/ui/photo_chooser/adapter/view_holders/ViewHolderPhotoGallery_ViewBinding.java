/*
 * Binds ViewHolderPhotoGallery's four views from the item view. The root layout, not the image, is
 * the click target, and it calls click() through a debouncing listener. unbind() nulls the four
 * fields and removes that listener.
 */
package com.obdafen.renrabex.ui.photo_chooser.adapter.view_holders;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ma.renrabex.R;

public class ViewHolderPhotoGallery_ViewBinding implements Unbinder {
  private ViewHolderPhotoGallery target;

  private View rootView;

  public ViewHolderPhotoGallery_ViewBinding(final ViewHolderPhotoGallery target, View view) {
    this.target = target;

    View view1;
    // Each required lookup fails if its id is missing, so the item_photo_gallery layout used for
    // this holder must contain all four ids looked up here.
    view1 = Utils.findRequiredView(view, R.id.root, "field 'relativeLayout' and method 'click'");
    target.relativeLayout = Utils.castView(view1, R.id.root, "field 'relativeLayout'", RelativeLayout.class);
    rootView = view1;
    rootView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click();
      }
    });
    target.imageView = Utils.findRequiredViewAsType(view, R.id.image, "field 'imageView'", ImageView.class);
    target.selectedView = Utils.findRequiredView(view, R.id.selectedView, "field 'selectedView'");
    target.positionText = Utils.findRequiredViewAsType(view, R.id.positionText, "field 'positionText'", TextView.class);
  }

  @Override
  public void unbind() {
    ViewHolderPhotoGallery target = this.target;
    // Calling unbind twice throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.relativeLayout = null;
    target.imageView = null;
    target.selectedView = null;
    target.positionText = null;

    rootView.setOnClickListener(null);
    rootView = null;
  }
}
