/*
 * Links a DialogMessage to its layout. root, copy and report are stored into the dialog's fields,
 * and copy and report also receive debounced click listeners that call copyClick and reportClick.
 * unbind may run only once; it clears the three fields and detaches both listeners.
 */
package com.obdafen.renrabex.ui.conversation.dialogs;

import android.support.annotation.CallSuper;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ma.renrabex.R;

public class DialogMessage_ViewBinding implements Unbinder {
  private DialogMessage target;

  /**
   * copyAndReport holds the copy view and copyAndReport1 holds the report view; both are kept so
   * that unbind can remove their listeners.
   */
  private View copyAndReport;

  private View copyAndReport1;

  public DialogMessage_ViewBinding(DialogMessage target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.root, "field 'root'");
    target.root = view;
    view = Utils.findRequiredView(source, R.id.copy, "field 'copy' and method 'copyClick'");
    target.copy = view;
    copyAndReport = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.copyClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.report, "field 'report' and method 'reportClick'");
    target.report = view;
    copyAndReport1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.reportClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DialogMessage target = this.target;
    // A second call throws, because the first call has already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.root = null;
    target.copy = null;
    target.report = null;

    copyAndReport.setOnClickListener(null);
    copyAndReport = null;
    copyAndReport1.setOnClickListener(null);
    copyAndReport1 = null;
  }
}
