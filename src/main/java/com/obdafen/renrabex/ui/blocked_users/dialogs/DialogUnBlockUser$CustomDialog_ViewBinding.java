/*
 * Connects the cancel and unblock views of a DialogUnBlockUser.CustomDialog to its cancelClick and
 * unblockClick handlers through debounced click listeners. Both views are looked up by id and must
 * exist in the dialog's content. unbind removes both listeners and clears the references once; a
 * second call finds target null and throws IllegalStateException.
 */
package com.obdafen.renrabex.ui.blocked_users.dialogs;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ma.renrabex.R;

public class DialogUnBlockUser$CustomDialog_ViewBinding implements Unbinder {
  private DialogUnBlockUser.CustomDialog target;

  private View cancelButtonView;

  private View unblockButtonView;

  public DialogUnBlockUser$CustomDialog_ViewBinding(final DialogUnBlockUser.CustomDialog target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.cancelButton, "method 'cancelClick'");
    cancelButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.cancelClick();
      }
    });
    // The unblock view goes to unblockClick, which dismisses the dialog first and then notifies
    // the fragment's listener.
    view = Utils.findRequiredView(source, R.id.unblock, "method 'unblockClick'");
    unblockButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.unblockClick();
      }
    });
  }

  @Override
  public void unbind() {
    DialogUnBlockUser.CustomDialog target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    cancelButtonView.setOnClickListener(null);
    cancelButtonView = null;
    unblockButtonView.setOnClickListener(null);
    unblockButtonView = null;
  }
}
