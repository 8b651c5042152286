/*
 * Connects FragmentCardPayment to its layout. The four input fields, the title and the pay button
 * are found by id and stored on the fragment, with the pay button cast to the custom Button type.
 * The pay and back views get debounced click listeners that call payClick and backClick. unbind
 * nulls those fields and detaches both listeners.
 */
package com.obdafen.renrabex.ui.payment.card;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renrabex.baseutility.utils.Button;

import ma.renrabex.R;

public class FragmentCardPayment_ViewBinding implements Unbinder {
  private FragmentCardPayment target;

  private View payButtonView;

  private View backButtonView;

  public FragmentCardPayment_ViewBinding(final FragmentCardPayment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the view is missing or has the wrong type, and the quoted
    // field name appears in that error message.
    target.cardNameEditText = Utils.findRequiredViewAsType(source, R.id.cardName, "field 'cardNameEditText'", EditText.class);
    target.cardNumberEditText = Utils.findRequiredViewAsType(source, R.id.cardNumber, "field 'cardNumberEditText'", EditText.class);
    target.ccvEditText = Utils.findRequiredViewAsType(source, R.id.ccv, "field 'ccvEditText'", EditText.class);
    target.validToEditText = Utils.findRequiredViewAsType(source, R.id.validTo, "field 'validToEditText'", EditText.class);
    view = Utils.findRequiredView(source, R.id.payButton, "field 'payButton' and method 'payClick'");
    target.payButton = Utils.castView(view, R.id.payButton, "field 'payButton'", Button.class);
    payButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.payClick();
      }
    });
    target.titleTop = Utils.findRequiredViewAsType(source, R.id.titleTop, "field 'titleTop'", TextView.class);
    // The back view is only clicked and never stored on the fragment, so this binding holds the
    // only reference needed to detach it.
    view = Utils.findRequiredView(source, R.id.back_button, "method 'backClick'");
    backButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.backClick();
      }
    });
  }

  @Override
  public void unbind() {
    FragmentCardPayment target = this.target;
    // target is cleared before the fields are nulled, so a repeated unbind throws rather than
    // touching a released fragment.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cardNameEditText = null;
    target.cardNumberEditText = null;
    target.ccvEditText = null;
    target.validToEditText = null;
    target.payButton = null;
    target.titleTop = null;

    payButtonView.setOnClickListener(null);
    payButtonView = null;
    backButtonView.setOnClickListener(null);
    backButtonView = null;
  }
}
