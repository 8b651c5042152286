/*
 * Connects the dialog's OK button to its okClick handler through a debouncing click listener, and
 * removes that link in unbind. The constructor looks the button up in the given source view, so
 * the dialog's content view must already be set.
 */
package com.obdafen.renrabex.ui.feed.dialogs;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ma.renrabex.R;

public class DialogSearchAlertCreated$CustomDialog_ViewBinding implements Unbinder {
  private DialogSearchAlertCreated.CustomDialog target;

  private View okButtonView;

  public DialogSearchAlertCreated$CustomDialog_ViewBinding(DialogSearchAlertCreated.CustomDialog target,
      View source) {
    this.target = target;

    View view;
    okButtonView = Utils.findRequiredView(source, R.id.okButton, "method 'okClick'");
    view = okButtonView;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.okClick();
      }
    });
  }

  @Override
  public void unbind() {
    DialogSearchAlertCreated.CustomDialog target = this.target;
    // unbind may run only once; a second call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    okButtonView.setOnClickListener(null);
    okButtonView = null;
  }
}
