/*
 * Connects the two buttons of DialogResetPassword.CustomDialog to its handlers. A press on reset
 * calls sellAnotherClick, and a press on laterButton calls laterButtonClick. Both views are kept
 * in fields so that unbind can detach their listeners.
 */
package com.obdafen.renrabex.ui.login.dialogs;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ma.renrabex.R;

public class DialogResetPassword$CustomDialog_ViewBinding implements Unbinder {
  private DialogResetPassword.CustomDialog target;

  private View resetView;

  private View laterButtonView;

  public DialogResetPassword$CustomDialog_ViewBinding(DialogResetPassword.CustomDialog target,
      View source) {
    this.target = target;

    View view;
    // The failure text names the handler method, and the lookup throws if the layout has no reset
    // view.
    view = Utils.findRequiredView(source, R.id.reset, "method 'sellAnotherClick'");
    resetView = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks, so a quick double tap normally
    // runs the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.sellAnotherClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.laterButton, "method 'laterButtonClick'");
    laterButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.laterButtonClick();
      }
    });
  }

  @Override
  public void unbind() {
    DialogResetPassword.CustomDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Removing the listeners drops their references to the dialog before the view fields are
    // cleared.
    resetView.setOnClickListener(null);
    resetView = null;
    laterButtonView.setOnClickListener(null);
    laterButtonView = null;
  }
}
