/*
 * Routes taps on the rate view to rateClick and taps on laterButton to laterClick of
 * DialogRateOnGooglePlay.CustomDialog. Debouncing listeners make one fast double tap trigger the
 * action once. Both views are kept so that unbind can detach their listeners. A second unbind
 * throws IllegalStateException because the target is already null.
 */
package com.obdafen.renrabex.ui.common.dialogs.rate;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ma.renrabex.R;

public class DialogRateOnGooglePlay$CustomDialog_ViewBinding implements Unbinder {
  private DialogRateOnGooglePlay.CustomDialog target;

  private View rateView;

  private View laterButtonView;

  public DialogRateOnGooglePlay$CustomDialog_ViewBinding(DialogRateOnGooglePlay.CustomDialog target, View source) {
    this.target = target;

    View view;
    // Fails with this description if the layout has no rate view.
    view = Utils.findRequiredView(source, R.id.rate, "method 'rateClick'");
    rateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.rateClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.laterButton, "method 'laterClick'");
    laterButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.laterClick();
      }
    });
  }

  @Override
  public void unbind() {
    DialogRateOnGooglePlay.CustomDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    rateView.setOnClickListener(null);
    rateView = null;
    laterButtonView.setOnClickListener(null);
    laterButtonView = null;
  }
}
