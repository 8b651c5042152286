/*
 * Connects the confirmation button of DialogSuccessRegistered.CustomDialog to its handler. The
 * view with id plusTard gets a listener that calls okClick, and unbind detaches that listener and
 * drops the view.
 */
package com.obdafen.renrabex.ui.login.dialogs;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ma.renrabex.R;

public class DialogSuccessRegistered$CustomDialog_ViewBinding implements Unbinder {
  private DialogSuccessRegistered.CustomDialog target;

  private View okView;

  public DialogSuccessRegistered$CustomDialog_ViewBinding(DialogSuccessRegistered.CustomDialog target,
      View source) {
    this.target = target;

    View view;
    // The lookup throws if dialog_registered_success has no plusTard view.
    view = Utils.findRequiredView(source, R.id.plusTard, "method 'okClick'");
    okView = view;
    // The debouncing listener drops rapid repeat taps, so okClick normally runs once per press.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.okClick();
      }
    });
  }

  @Override
  public void unbind() {
    DialogSuccessRegistered.CustomDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // A second unbind finds target null and throws IllegalStateException.
    this.target = null;

    okView.setOnClickListener(null);
    okView = null;
  }
}
