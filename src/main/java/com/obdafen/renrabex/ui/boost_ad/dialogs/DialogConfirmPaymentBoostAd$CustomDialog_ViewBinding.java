/*
 * Connects the payment confirmation dialog's views to the fields of
 * DialogConfirmPaymentBoostAd.CustomDialog and sends taps on its three buttons to the dialog's
 * handlers. The constructor finds each required view in the source tree, assigns the field views
 * to the target and attaches debouncing click listeners. It also keeps each clickable view so that
 * unbind can detach its listener later. unbind works once: it clears target first, so a second
 * call finds null and throws.
 */
package com.obdafen.renrabex.ui.boost_ad.dialogs;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renrabex.baseutility.text_views.TextViewStyled;

import ma.renrabex.R;

public class DialogConfirmPaymentBoostAd$CustomDialog_ViewBinding implements Unbinder
{
  /**
   * Set by the constructor and cleared by unbind; a null value marks the bindings as already
   * released.
   */
  private DialogConfirmPaymentBoostAd.CustomDialog target;

  private View plusTardView;

  private View btn1View;

  private View btn2View;

  public DialogConfirmPaymentBoostAd$CustomDialog_ViewBinding(
      final DialogConfirmPaymentBoostAd.CustomDialog target, View source)
  {
    this.target = target;

    View view;
    target.finalText = Utils.findRequiredViewAsType(source, R.id.finalText, "field 'finalText'", TextView.class);
    target.balanceTextView = Utils.findRequiredViewAsType(source, R.id.current_balance, "field 'balanceTextView'", TextViewStyled.class);
    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.title, "field 'titleTextView'", TextViewStyled.class);
    target.btnTextView = Utils.findRequiredViewAsType(source, R.id.btnText1, "field 'btnTextView'", TextViewStyled.class);
    // btn2 is both a bound field and a click target, so it goes into the target's field and also
    // into btn2View for unbind.
    view = Utils.findRequiredView(source, R.id.btn2, "field 'btn2' and method 'buyPlanClick'");
    target.btn2 = view;
    btn2View = view;
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View v)
      {
        target.buyPlanClick();
      }
    });
    // btn1 and plusTard only have click handlers, so they are kept only in this binding, which
    // unbind needs in order to remove their listeners.
    view = Utils.findRequiredView(source, R.id.btn1, "method 'payClick'");
    btn1View = view;
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View v)
      {
        target.payClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.plusTard, "method 'plusTardClick'");
    plusTardView = view;
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View v)
      {
        target.plusTardClick();
      }
    });
  }

  @Override
  public void unbind()
  {
    DialogConfirmPaymentBoostAd.CustomDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the target's fields, so a repeated call is rejected by the check above.
    this.target = null;

    target.finalText = null;
    target.balanceTextView = null;
    target.titleTextView = null;
    target.btnTextView = null;
    target.btn2 = null;

    // Removing the listeners drops the anonymous listeners' references to the dialog, so later
    // taps do nothing.
    btn2View.setOnClickListener(null);
    btn2View = null;
    btn1View.setOnClickListener(null);
    btn1View = null;
    plusTardView.setOnClickListener(null);
    plusTardView = null;
  }
}
