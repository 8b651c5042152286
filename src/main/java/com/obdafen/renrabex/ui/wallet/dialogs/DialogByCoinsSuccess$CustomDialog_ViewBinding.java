/*
 * Connects a DialogByCoinsSuccess.CustomDialog to its inflated layout. The constructor finds three
 * required text views and the plusTard view in the source view and stores them in the dialog's
 * fields. It also sends debounced clicks on plusTard to later(). unbind() reverses this once,
 * clearing the dialog's fields and the click listener, and a second call throws.
 */
package com.obdafen.renrabex.ui.wallet.dialogs;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ma.renrabex.R;

public class DialogByCoinsSuccess$CustomDialog_ViewBinding implements Unbinder {
  private DialogByCoinsSuccess.CustomDialog target;

  private View plusTardView;

  public DialogByCoinsSuccess$CustomDialog_ViewBinding(DialogByCoinsSuccess.CustomDialog target,
      View source) {
    this.target = target;

    View view;
    target.coinsCountTextView = Utils.findRequiredViewAsType(source, R.id.coinsCount, "field 'coinsCountTextView'", TextView.class);
    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.title, "field 'titleTextView'", TextView.class);
    target.descriptionTextView = Utils.findRequiredViewAsType(source, R.id.finalText, "field 'descriptionTextView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.plusTard, "method 'later'");
    plusTardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.later();
      }
    });
  }

  @Override
  public void unbind() {
    DialogByCoinsSuccess.CustomDialog target = this.target;
    // The target is set to null before the views are cleared, so this check is what makes a
    // repeated unbind fail rather than run again on dropped references.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.coinsCountTextView = null;
    target.titleTextView = null;
    target.descriptionTextView = null;

    plusTardView.setOnClickListener(null);
    plusTardView = null;
  }
}
