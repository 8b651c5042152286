/*
 * Connects a ViewHolderFeatureAd to its row view: the three text fields are looked up as required
 * views, and the featureAd and infoButton views get the same debounced click wiring as the boost
 * row, calling boostClick and infoButtonClick. unbind clears the fields and detaches both
 * listeners, and throws if the binding was already undone.
 */
package com.obdafen.renrabex.ui.boost_ad.adapter.view_holder;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ma.renrabex.R;

public class ViewHolderFeatureAd_ViewBinding implements Unbinder {
  private ViewHolderFeatureAd target;

  /**
   * Held only so unbind can remove its listener.
   */
  private View featureAdView;

  private View infoButtonView;

  public ViewHolderFeatureAd_ViewBinding(final ViewHolderFeatureAd target, View source) {
    this.target = target;

    View view;
    target.buttonTitleTextView = Utils.findRequiredViewAsType(source, R.id.buttonTitle, "field 'buttonTitleTextView'", TextView.class);
    target.daysTextView = Utils.findRequiredViewAsType(source, R.id.days, "field 'daysTextView'", TextView.class);
    target.titleCurrencyTextView = Utils.findRequiredViewAsType(source, R.id.titleCurrency, "field 'titleCurrencyTextView'", TextView.class);
    // The whole featureAd view, rather than a separate button, triggers the holder's boostClick.
    view = Utils.findRequiredView(source, R.id.featureAd, "method 'boostClick'");
    featureAdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.boostClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.infoButton, "method 'infoButtonClick'");
    infoButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.infoButtonClick();
      }
    });
  }

  @Override
  public void unbind() {
    ViewHolderFeatureAd target = this.target;
    // A null target means unbind already ran, so a second call is rejected.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.buttonTitleTextView = null;
    target.daysTextView = null;
    target.titleCurrencyTextView = null;

    // Both listeners are removed before their views are forgotten, so neither can call back into
    // the cleared holder.
    featureAdView.setOnClickListener(null);
    featureAdView = null;
    infoButtonView.setOnClickListener(null);
    infoButtonView = null;
  }
}
