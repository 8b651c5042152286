/*
 * Binds the confirm-payment dialog's four text views and btn2 into its fields, and routes three
 * buttons to buyPlanClick, payClick and plusTardClick. The constructor runs from ButterKnife.bind
 * inside the dialog, after the layout is inflated. Those fields must be filled before the dialog
 * constructor sets their texts. unbind clears the fields and the click listeners so the views and
 * dialog are no longer referenced from here.
 */
package com.obdafen.renrabex.ui.become_store.dialogs;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renrabex.baseutility.text_views.TextViewStyled;

import ma.renrabex.R;

public class DialogConfirmPaymentToBeShop$CustomDialog_ViewBinding implements Unbinder {
  private DialogConfirmPaymentToBeShop.CustomDialog target;

  private View btn2View;

  private View btn1View;

  private View plusTardView;

  @UiThread
  public DialogConfirmPaymentToBeShop$CustomDialog_ViewBinding(
      final DialogConfirmPaymentToBeShop.CustomDialog target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view is not of the requested class. The
    // quoted text names the field in that error.
    target.finalText = Utils.findRequiredViewAsType(source, R.id.finalText, "field 'finalText'", TextView.class);
    target.balanceTextView = Utils.findRequiredViewAsType(source, R.id.current_balance, "field 'balanceTextView'", TextViewStyled.class);
    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.title, "field 'titleTextView'", TextViewStyled.class);
    target.btnTextView = Utils.findRequiredViewAsType(source, R.id.btnText1, "field 'btnTextView'", TextViewStyled.class);
    // btn2 is both stored on the dialog, which toggles its visibility, and given a click handler,
    // so one lookup serves both.
    view = Utils.findRequiredView(source, R.id.btn2, "field 'btn2' and method 'buyPlanClick'");
    target.btn2 = view;
    btn2View = view;
    // The debouncing wrapper ignores a click that follows another before the frame completes.
    // Across these three buttons, at most one handler runs per burst of taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.buyPlanClick();
      }
    });
    // btn1 is kept only here for its listener. The dialog reaches its label through btnTextView
    // instead.
    view = Utils.findRequiredView(source, R.id.btn1, "method 'payClick'");
    btn1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.payClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.plusTard, "method 'plusTardClick'");
    plusTardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.plusTardClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local variable because this.target is cleared before the dialog's fields are
    // nulled through the copy.
    DialogConfirmPaymentToBeShop.CustomDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the dialog's view fields drops its references to the bound layout.
    target.finalText = null;
    target.balanceTextView = null;
    target.titleTextView = null;
    target.btnTextView = null;
    target.btn2 = null;

    // Listeners are removed before the references are dropped, so a later click cannot reach the
    // unbound dialog.
    btn2View.setOnClickListener(null);
    btn2View = null;
    btn1View.setOnClickListener(null);
    btn1View = null;
    plusTardView.setOnClickListener(null);
    plusTardView = null;
  }
}
