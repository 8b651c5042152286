/*
 * Wires the two buttons of the mark-sold success dialog to its adAd and later methods through
 * debounced click listeners. It injects no fields and only keeps the button views, so unbind can
 * detach their listeners. Calling unbind a second time throws.
 */
package com.obdafen.renrabex.ui.product_profile.dialogs;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ma.renrabex.R;

public class DialogMarkSoldSuccess$CustomDialog_ViewBinding implements Unbinder {
  private DialogMarkSoldSuccess.CustomDialog target;

  private View anotherButtonView;

  private View laterButtonView;

  public DialogMarkSoldSuccess$CustomDialog_ViewBinding(DialogMarkSoldSuccess.CustomDialog target,
      View source) {
    this.target = target;

    View view;
    // The method name in the string appears only in the error raised if the anotherButton id is
    // missing from the layout.
    view = Utils.findRequiredView(source, R.id.anotherButton, "method 'adAd'");
    anotherButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p_view) {
        target.adAd();
      }
    });
    view = Utils.findRequiredView(source, R.id.laterButton, "method 'later'");
    laterButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p_view) {
        target.later();
      }
    });
  }

  @Override
  public void unbind() {
    DialogMarkSoldSuccess.CustomDialog target = this.target;
    // Clearing the target first makes a repeated unbind fail before it dereferences the
    // already-nulled button views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    anotherButtonView.setOnClickListener(null);
    anotherButtonView = null;
    laterButtonView.setOnClickListener(null);
    laterButtonView = null;
  }
}
