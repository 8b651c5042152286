/*
 * Connects a ViewHolderBoostAd to its row view: it looks up the six views behind the holder's
 * fields and wires the boost and info buttons to boostClick and infoButtonClick. unbind undoes
 * this once, clearing the holder's fields and both click listeners; a second call throws
 * IllegalStateException.
 */
package com.obdafen.renrabex.ui.boost_ad.adapter.view_holder;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obdafen.renrabex.ui.common.views.CustomColorSwitchCompat;

import ma.renrabex.R;

public class ViewHolderBoostAd_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which marks the binding as already undone.
   */
  private ViewHolderBoostAd target;

  /**
   * Kept so unbind can detach the click listener it set.
   */
  private View boostView;

  private View infoButtonView;

  public ViewHolderBoostAd_ViewBinding(final ViewHolderBoostAd target, View source) {
    this.target = target;

    View view;
    // Each lookup is required: a missing id or a view of another type fails here rather than at
    // first use, and the quoted text names the field or method in that error.
    target.buttonTitleTextView = Utils.findRequiredViewAsType(source, R.id.buttonTitle, "field 'buttonTitleTextView'", TextView.class);
    target.day1TextView = Utils.findRequiredViewAsType(source, R.id.day1, "field 'day1TextView'", TextView.class);
    target.day2TextView = Utils.findRequiredViewAsType(source, R.id.day2, "field 'day2TextView'", TextView.class);
    target.titleCurrencyTextView = Utils.findRequiredViewAsType(source, R.id.titleCurrency, "field 'titleCurrencyTextView'", TextView.class);
    target.switcher = Utils.findRequiredViewAsType(source, R.id.switcher, "field 'switcher'", CustomColorSwitchCompat.class);
    target.descriptionTextView = Utils.findRequiredViewAsType(source, R.id.description, "field 'descriptionTextView'", TextView.class);
    // The boost view holds no field in the holder; it is looked up only to receive the click
    // listener.
    view = Utils.findRequiredView(source, R.id.boost, "method 'boostClick'");
    boostView = view;
    // DebouncingOnClickListener ignores clicks that follow too closely on a previous one, which
    // limits repeated boost requests from fast taps.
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
    // target is read and cleared before anything else, so a repeated call fails fast instead of
    // clearing fields a second time.
    ViewHolderBoostAd target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.buttonTitleTextView = null;
    target.day1TextView = null;
    target.day2TextView = null;
    target.titleCurrencyTextView = null;
    target.switcher = null;
    target.descriptionTextView = null;

    // Detaching the listeners drops their references to the holder, so taps after unbind no longer
    // reach it.
    boostView.setOnClickListener(null);
    boostView = null;
    infoButtonView.setOnClickListener(null);
    infoButtonView = null;
  }
}
