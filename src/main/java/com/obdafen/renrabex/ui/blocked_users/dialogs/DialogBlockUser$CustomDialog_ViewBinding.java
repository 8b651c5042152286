/*
 * Connects the two buttons of a DialogBlockUser.CustomDialog to its handlers through debounced
 * click listeners. The cancel view calls cancelClick and the block view calls unblockClick. Both
 * views are looked up by id and must exist. unbind detaches both listeners and drops the
 * references; calling it again throws IllegalStateException because target is already null.
 */
package com.obdafen.renrabex.ui.blocked_users.dialogs;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ma.renrabex.R;

public class DialogBlockUser$CustomDialog_ViewBinding implements Unbinder {
  private DialogBlockUser.CustomDialog target;

  private View cancelButtonView;

  private View blockButtonView;

  public DialogBlockUser$CustomDialog_ViewBinding(final DialogBlockUser.CustomDialog target,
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
    // The view with the block id goes to unblockClick, which is the dialog's confirm handler.
    view = Utils.findRequiredView(source, R.id.block, "method 'unblockClick'");
    blockButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.unblockClick();
      }
    });
  }

  @Override
  public void unbind() {
    DialogBlockUser.CustomDialog target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    cancelButtonView.setOnClickListener(null);
    cancelButtonView = null;
    blockButtonView.setOnClickListener(null);
    blockButtonView = null;
  }
}
