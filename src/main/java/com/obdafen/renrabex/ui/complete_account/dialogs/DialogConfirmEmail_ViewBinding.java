/*
 * Connects a DialogConfirmEmail to its inflated layout. It fills the text field, the two mode
 * views and the email label, and sends clicks on the done view to doneClick. unbind clears these
 * references and the click listener, and throws if it is called a second time.
 */
package com.obdafen.renrabex.ui.complete_account.dialogs;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ma.renrabex.R;

public class DialogConfirmEmail_ViewBinding implements Unbinder {
  private DialogConfirmEmail target;

  private View doneView;

  public DialogConfirmEmail_ViewBinding(DialogConfirmEmail target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is absent; typed lookups also throw if the view is of another
    // class.
    target.editText = Utils.findRequiredViewAsType(source, R.id.editText, "field 'editText'", EditText.class);
    // The enabled and disabled views are bound as plain View, so only their presence is checked,
    // not their type.
    target.enabledView = Utils.findRequiredView(source, R.id.enabled, "field 'enabledView'");
    target.disabledView = Utils.findRequiredView(source, R.id.disabled, "field 'disabledView'");
    target.emailText = Utils.findRequiredViewAsType(source, R.id.emailText, "field 'emailText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.done, "method 'doneClick'");
    doneView = view;
    // The debouncing listener ignores rapid repeat clicks, so doneClick runs once per burst.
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
    DialogConfirmEmail target = this.target;
    // Target is cleared on the first call, so a repeat call ends here with an exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editText = null;
    target.enabledView = null;
    target.disabledView = null;
    target.emailText = null;

    // Removing the listener stops the done view from keeping a reference to the dialog.
    doneView.setOnClickListener(null);
    doneView = null;
  }
}
