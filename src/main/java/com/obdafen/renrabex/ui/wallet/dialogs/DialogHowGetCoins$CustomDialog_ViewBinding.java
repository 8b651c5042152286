/*
 * Connects a DialogHowGetCoins.CustomDialog to its layout by finding the required plusTard and
 * btnBlue views. Debounced clicks on them go to okClick() and inviteClick() respectively. Both
 * view references are kept so that unbind() can detach their click listeners. unbind() first
 * clears the target and throws if it was already cleared, so it works only once.
 */
package com.obdafen.renrabex.ui.wallet.dialogs;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ma.renrabex.R;

public class DialogHowGetCoins$CustomDialog_ViewBinding implements Unbinder {
  private DialogHowGetCoins.CustomDialog target;

  private View plusTardView;

  private View btnBlueView;

  public DialogHowGetCoins$CustomDialog_ViewBinding(DialogHowGetCoins.CustomDialog target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the layout has no view with this id, naming the bound method in
    // its message.
    view = Utils.findRequiredView(source, R.id.plusTard, "method 'okClick'");
    plusTardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.okClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnBlue, "method 'inviteClick'");
    btnBlueView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.inviteClick();
      }
    });
  }

  @Override
  public void unbind() {
    DialogHowGetCoins.CustomDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    plusTardView.setOnClickListener(null);
    plusTardView = null;
    btnBlueView.setOnClickListener(null);
    btnBlueView = null;
  }
}
