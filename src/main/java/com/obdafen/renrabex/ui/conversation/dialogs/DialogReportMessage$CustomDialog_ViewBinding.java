/*
 * Wires DialogReportMessage.CustomDialog to its layout by attaching debounced click listeners: the
 * report view calls reportClick and the cancelButton view calls laterButtonClick. No fields of the
 * dialog are set here. unbind can run once and detaches both listeners.
 */
package com.obdafen.renrabex.ui.conversation.dialogs;

import android.support.annotation.CallSuper;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ma.renrabex.R;

public class DialogReportMessage$CustomDialog_ViewBinding implements Unbinder {
  private DialogReportMessage.CustomDialog target;

  private View laterButton;

  private View report;

  public DialogReportMessage$CustomDialog_ViewBinding(DialogReportMessage.CustomDialog target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.report, "method 'reportClick'");
    report = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.reportClick();
      }
    });
    // The layout's cancelButton id is the view that triggers the later action; the dialog has no
    // separate view named for it.
    view = Utils.findRequiredView(source, R.id.cancelButton, "method 'laterButtonClick'");
    laterButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.laterButtonClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DialogReportMessage.CustomDialog target = this.target;
    // A second call throws, because the first call has already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    laterButton.setOnClickListener(null);
    laterButton = null;
    report.setOnClickListener(null);
    report = null;
  }
}
