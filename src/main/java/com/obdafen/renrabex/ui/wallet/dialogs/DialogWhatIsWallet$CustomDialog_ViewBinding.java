/*
 * Connects a DialogWhatIsWallet.CustomDialog to its layout by finding the required plusTard view
 * and forwarding debounced clicks to okClick(). unbind() removes that listener and the view
 * reference after clearing the target. It throws if the target was already cleared.
 */
package com.obdafen.renrabex.ui.wallet.dialogs;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ma.renrabex.R;

public class DialogWhatIsWallet$CustomDialog_ViewBinding implements Unbinder {
  private DialogWhatIsWallet.CustomDialog target;

  private View plusTardView;

  public DialogWhatIsWallet$CustomDialog_ViewBinding(DialogWhatIsWallet.CustomDialog target,
      View source) {
    this.target = target;

    View view;
    // If the layout has no plusTard view, this throws at bind time instead of failing later on a
    // click.
    view = Utils.findRequiredView(source, R.id.plusTard, "method 'okClick'");
    plusTardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.okClick();
      }
    });
  }

  @Override
  public void unbind() {
    DialogWhatIsWallet.CustomDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    plusTardView.setOnClickListener(null);
    plusTardView = null;
  }
}
