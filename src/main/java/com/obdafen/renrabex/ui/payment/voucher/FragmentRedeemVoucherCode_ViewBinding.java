/*
 * Binds FragmentRedeemVoucherCode's recyclerView from the inflated layout and routes clicks on
 * back_button to backClick through a debouncing listener. unbind clears the field and the
 * listener, and a second unbind throws IllegalStateException because target is nulled first.
 */
package com.obdafen.renrabex.ui.payment.voucher;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ma.renrabex.R;

public class FragmentRedeemVoucherCode_ViewBinding implements Unbinder {
  private FragmentRedeemVoucherCode target;

  private View backButtonView;

  public FragmentRedeemVoucherCode_ViewBinding(final FragmentRedeemVoucherCode target,
      View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    // back_button has no matching field; the view reference is kept only so unbind can detach its
    // listener.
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
    FragmentRedeemVoucherCode target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;

    backButtonView.setOnClickListener(null);
    backButtonView = null;
  }
}
