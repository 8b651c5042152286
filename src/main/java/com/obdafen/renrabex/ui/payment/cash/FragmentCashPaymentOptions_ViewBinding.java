/*
 * Binds the options fragment's recycler view and title by id, and sends back-button taps to
 * backClick through ButterKnife's debouncing listener. unbind clears those fields and the
 * listener. A second unbind throws, because target is already null.
 */
package com.obdafen.renrabex.ui.payment.cash;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ma.renrabex.R;

public class FragmentCashPaymentOptions_ViewBinding implements Unbinder {
  private FragmentCashPaymentOptions target;

  private View backButtonView;

  public FragmentCashPaymentOptions_ViewBinding(final FragmentCashPaymentOptions target,
      View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.titleTop = Utils.findRequiredViewAsType(source, R.id.titleTop, "field 'titleTop'", TextView.class);
    // The back button has no field, so its view is kept here only so unbind can remove its
    // listener.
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
    FragmentCashPaymentOptions target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first is what makes any later unbind call throw.
    this.target = null;

    target.recyclerView = null;
    target.titleTop = null;

    backButtonView.setOnClickListener(null);
    backButtonView = null;
  }
}
