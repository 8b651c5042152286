/*
 * Binds the fragment's ad view from the inflated layout and clears it on unbind. Because target is
 * nulled on the first unbind, a second call throws IllegalStateException.
 */
package com.obdafen.renrabex.ui.product_profile;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.gms.ads.doubleclick.PublisherAdView;

import ma.renrabex.R;

public class FragmentAdversting_ViewBinding implements Unbinder {
  private FragmentAdversting target;

  public FragmentAdversting_ViewBinding(FragmentAdversting target, View source) {
    this.target = target;

    // Fails with an exception if the layout has no publisherAdView or it is not a PublisherAdView.
    target.adView = Utils.findRequiredViewAsType(source, R.id.publisherAdView, "field 'adView'", PublisherAdView.class);
  }

  @Override
  public void unbind() {
    FragmentAdversting target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.adView = null;
  }
}
