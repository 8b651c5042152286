/*
 * Finds the sell button in the item layout, stores it on the holder as the utility Button type and
 * sends its debounced taps to sellClick. unbind clears the field and the listener, and throws if
 * called twice.
 */
package com.obdafen.renrabex.ui.product_profile.adapter.view_holders;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renrabex.baseutility.utils.Button;

import ma.renrabex.R;

public class ViewHolderButton_ViewBinding implements Unbinder {
  private ViewHolderButton target;

  private View viewSell;

  public ViewHolderButton_ViewBinding(final ViewHolderButton target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btnSell, "field 'button' and method 'sellClick'");
    // The one found view is both cast for the field and given the listener. A view of another
    // class makes the cast throw an exception naming the field.
    target.button = Utils.castView(view, R.id.btnSell, "field 'button'", Button.class);
    viewSell = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.sellClick();
      }
    });
  }

  @Override
  public void unbind() {
    ViewHolderButton target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.button = null;

    viewSell.setOnClickListener(null);
    viewSell = null;
  }
}
