/*
 * Connects DialogProgressSocial.CustomDialog to its content layout. The constructor looks up the
 * title and finalText views and assigns them to the dialog's two text fields, and unbind releases
 * them so the dialog no longer holds the views.
 */
package com.obdafen.renrabex.ui.login.dialogs;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ma.renrabex.R;

public class DialogProgressSocial$CustomDialog_ViewBinding implements Unbinder {
  private DialogProgressSocial.CustomDialog target;

  public DialogProgressSocial$CustomDialog_ViewBinding(DialogProgressSocial.CustomDialog target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing or is not a TextView, so
    // dialog_progress_social_login must define both.
    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.title, "field 'titleTextView'", TextView.class);
    target.finalTextView = Utils.findRequiredViewAsType(source, R.id.finalText, "field 'finalTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    DialogProgressSocial.CustomDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before clearing the fields makes a repeated unbind fail fast instead of
    // silently doing nothing.
    this.target = null;

    target.titleTextView = null;
    target.finalTextView = null;
  }
}
