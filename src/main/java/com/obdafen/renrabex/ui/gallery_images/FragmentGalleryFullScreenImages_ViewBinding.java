/*
 * Connects FragmentGalleryFullScreenImages to its layout: the constructor finds the viewPager and
 * indicator views by id and sends debounced clicks on R.id.back to backClick(). unbind() nulls
 * those fields, removes the back listener and throws if run a second time.
 */
package com.obdafen.renrabex.ui.gallery_images;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ma.renrabex.R;

import me.relex.circleindicator.CircleIndicator;

public class FragmentGalleryFullScreenImages_ViewBinding implements Unbinder {
  private FragmentGalleryFullScreenImages target;

  private View backButton;

  public FragmentGalleryFullScreenImages_ViewBinding(final FragmentGalleryFullScreenImages target,
      View source) {
    this.target = target;

    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.indicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'indicator'", CircleIndicator.class);
    View view;
    // The description string appears in the error Utils raises when R.id.back is missing; the view
    // is kept in backButton so unbind() can remove its listener.
    view = Utils.findRequiredView(source, R.id.back, "method 'backClick'");
    backButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.backClick();
      }
    });
  }

  @Override
  public void unbind() {
    FragmentGalleryFullScreenImages target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.indicator = null;

    backButton.setOnClickListener(null);
    backButton = null;
  }
}
