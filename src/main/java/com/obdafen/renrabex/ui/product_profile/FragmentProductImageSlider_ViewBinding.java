/*
 * Wires the slider fragment to its layout. The constructor binds imageView and blackOverlay and
 * attaches a debouncing click listener to the image that calls imageClick. unbind clears those
 * fields, detaches the listener, and throws IllegalStateException if called a second time.
 */
package com.obdafen.renrabex.ui.product_profile;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ma.renrabex.R;

public class FragmentProductImageSlider_ViewBinding implements Unbinder {
  private FragmentProductImageSlider target;

  /**
   * The view is kept here so unbind can still remove its click listener after the fields on target
   * are cleared.
   */
  private View imageView;

  public FragmentProductImageSlider_ViewBinding(final FragmentProductImageSlider target,
      View source) {
    this.target = target;

    View view;
    // A single lookup serves both the field and the click method; the description names both so a
    // missing view reports each use.
    view = Utils.findRequiredView(source, R.id.image, "field 'imageView' and method 'imageClick'");
    target.imageView = Utils.castView(view, R.id.image, "field 'imageView'", ImageView.class);
    imageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.imageClick();
      }
    });
    target.blackOverlay = Utils.findRequiredView(source, R.id.blackOverlay, "field 'blackOverlay'");
  }

  @Override
  public void unbind() {
    FragmentProductImageSlider target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageView = null;
    target.blackOverlay = null;

    // Removing the listener drops its reference to the fragment held by the anonymous class.
    imageView.setOnClickListener(null);
    imageView = null;
  }
}
