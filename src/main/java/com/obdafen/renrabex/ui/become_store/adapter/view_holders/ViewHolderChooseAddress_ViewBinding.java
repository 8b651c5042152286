/*
 * Wires ViewHolderChooseAddress to its layout. The constructor fills the address field and
 * attaches a debouncing click listener to the pin view that calls locationClick. It keeps the pin
 * view so unbind can detach that listener and clear the field.
 */
package com.obdafen.renrabex.ui.become_store.adapter.view_holders;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ma.renrabex.R;

public class ViewHolderChooseAddress_ViewBinding implements Unbinder {
  private ViewHolderChooseAddress target;

  /**
   * Kept only so unbind can remove the click listener.
   */
  private View pinLocationView;

  public ViewHolderChooseAddress_ViewBinding(final ViewHolderChooseAddress target,
      View source) {
    this.target = target;

    View view;
    target.addressTextView = Utils.findRequiredViewAsType(source, R.id.address, "field 'addressTextView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.pinLocation, "method 'locationClick'");
    pinLocationView = view;
    // DebouncingOnClickListener drops clicks that arrive before it re-enables itself, so a quick
    // double tap calls locationClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.locationClick();
      }
    });
  }

  @Override
  public void unbind() {
    ViewHolderChooseAddress target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.addressTextView = null;

    // Removing the listener stops the view from holding a reference to the target after unbind.
    pinLocationView.setOnClickListener(null);
    pinLocationView = null;
  }
}
