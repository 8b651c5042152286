/*
 * Connects a DialogGender to its layout. It binds the gender wheel and sends clicks on the done
 * view to doneClick. unbind clears both references and may run only once.
 */
package com.obdafen.renrabex.ui.complete_account.dialogs;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aigestudio.wheelpicker.WheelPicker;

import ma.renrabex.R;

public class DialogGender_ViewBinding implements Unbinder {
  private DialogGender target;

  private View doneView;

  public DialogGender_ViewBinding(DialogGender target, View source) {
    this.target = target;

    View view;
    // Throws if the genderPicker id is missing or is not a WheelPicker.
    target.genderWheelPicker = Utils.findRequiredViewAsType(source, R.id.genderPicker, "field 'genderWheelPicker'", WheelPicker.class);
    view = Utils.findRequiredView(source, R.id.done, "method 'doneClick'");
    doneView = view;
    // The debouncing listener ignores taps that come too quickly after a previous one.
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
    DialogGender target = this.target;
    // Guards against a second unbind, since target is nulled below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.genderWheelPicker = null;

    doneView.setOnClickListener(null);
    doneView = null;
  }
}
