/*
 * Binds FragmentSmsPayment's annotated fields to views in the inflated layout and wires the send
 * and back buttons to sendNowClick and backClick. The constructor does every lookup at once, so
 * each listed id must exist in the layout with a compatible type or the lookup throws. unbind
 * reverses this by nulling the fields and detaching both listeners.
 */
package com.obdafen.renrabex.ui.payment.sms;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renrabex.baseutility.utils.Button;

import ma.renrabex.R;

public class FragmentSmsPayment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  private FragmentSmsPayment target;

  /**
   * Kept only so unbind can remove the click listener.
   */
  private View sendNowView;

  private View backButtonView;

  public FragmentSmsPayment_ViewBinding(final FragmentSmsPayment target, View source) {
    this.target = target;

    View view;
    target.titleTop = Utils.findRequiredViewAsType(source, R.id.titleTop, "field 'titleTop'", TextView.class);
    target.backgroundCode = Utils.findRequiredViewAsType(source, R.id.backgroundCode, "field 'backgroundCode'", RelativeLayout.class);
    target.codeText = Utils.findRequiredViewAsType(source, R.id.codeText, "field 'codeText'", TextView.class);
    target.loading_view = Utils.findRequiredView(source, R.id.loading_view, "field 'loading_view'");
    target.backgroundPhone = Utils.findRequiredViewAsType(source, R.id.backgroundPhone, "field 'backgroundPhone'", RelativeLayout.class);
    target.phoneNumber = Utils.findRequiredViewAsType(source, R.id.phoneNumber, "field 'phoneNumber'", TextView.class);
    target.loading_view_phone = Utils.findRequiredView(source, R.id.loading_view_phone, "field 'loading_view_phone'");
    // sendNow is fetched as a plain View first because the same view also gets the click listener;
    // castView then checks that it is the custom Button type.
    view = Utils.findRequiredView(source, R.id.sendNow, "field 'sendNow' and method 'sendNowClick'");
    target.sendNow = Utils.castView(view, R.id.sendNow, "field 'sendNow'", Button.class);
    sendNowView = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so a double tap does
    // not start the SMS app twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sendNowClick();
      }
    });
    target.taxTextView = Utils.findRequiredViewAsType(source, R.id.taxTextView, "field 'taxTextView'", TextView.class);
    // back_button has no field; it is looked up only to attach backClick.
    view = Utils.findRequiredView(source, R.id.back_button, "method 'backClick'");
    backButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.backClick();
      }
    });
  }

  @Override
  public void unbind() {
    FragmentSmsPayment target = this.target;
    // Throws if unbind was already called, because target is nulled right after this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTop = null;
    target.backgroundCode = null;
    target.codeText = null;
    target.loading_view = null;
    target.backgroundPhone = null;
    target.phoneNumber = null;
    target.loading_view_phone = null;
    target.sendNow = null;
    target.taxTextView = null;

    sendNowView.setOnClickListener(null);
    sendNowView = null;
    backButtonView.setOnClickListener(null);
    backButtonView = null;
  }
}
