/*
 * Connects a DialogSetPhoneNumber to its layout. It binds the text field and sends clicks on the
 * done view to doneClick. unbind clears both and throws if called again.
 */
package com.obdafen.renrabex.ui.complete_account.dialogs;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ma.renrabex.R;

public class DialogSetPhoneNumber_ViewBinding implements Unbinder {
  private DialogSetPhoneNumber target;

  private View doneView;

  public DialogSetPhoneNumber_ViewBinding(DialogSetPhoneNumber target, View source) {
    this.target = target;

    View view;
    // Throws if the editText id is absent or is not an EditText.
    target.editText = Utils.findRequiredViewAsType(source, R.id.editText, "field 'editText'", EditText.class);
    view = Utils.findRequiredView(source, R.id.done, "method 'doneClick'");
    doneView = view;
    // The debouncing listener drops taps that follow too closely on an earlier one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.doneClick();
      }
    });
  }

  @Override
  public void unbind() {
    DialogSetPhoneNumber target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editText = null;

    // Detaching the listener lets the dialog be released once the binding is cleared.
    doneView.setOnClickListener(null);
    doneView = null;
  }
}
