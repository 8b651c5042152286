/*
 * Connects a ViewHolderPaymentVoucher to its row. It looks up the voucher EditText and the button
 * by id, casts the button to the custom Button type, and sends debounced clicks to redeemClick.
 * unbind clears both fields and removes the click listener.
 */
package com.obdafen.renrabex.ui.payment.adapter.view_holder;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renrabex.baseutility.utils.Button;

import ma.renrabex.R;

public class ViewHolderPaymentVoucher_ViewBinding implements Unbinder {
  private ViewHolderPaymentVoucher target;

  private View buttonView;

  public ViewHolderPaymentVoucher_ViewBinding(final ViewHolderPaymentVoucher target, View source) {
    this.target = target;

    View view;
    target.editText = Utils.findRequiredViewAsType(source, R.id.voucherEdit, "field 'editText'", EditText.class);
    view = Utils.findRequiredView(source, R.id.button, "field 'button' and method 'redeemClick'");
    // castView throws if the view at R.id.button is not the custom Button class, with the field
    // named in the message.
    target.button = Utils.castView(view, R.id.button, "field 'button'", Button.class);
    buttonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.redeemClick();
      }
    });
  }

  @Override
  public void unbind() {
    ViewHolderPaymentVoucher target = this.target;
    // Each binding can be unbound once; a second call finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editText = null;
    target.button = null;

    buttonView.setOnClickListener(null);
    buttonView = null;
  }
}
