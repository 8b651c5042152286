/*
 * Wires laterButton in the source to CustomDialog.later through a debouncing click listener, so a
 * fast double tap runs later once. The view is kept so that unbind can detach the listener. unbind
 * nulls the target first, so calling it a second time throws IllegalStateException.
 */
package com.obdafen.renrabex.ui.common.dialogs.rate;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ma.renrabex.R;

public class DialogContactQuestions$CustomDialog_ViewBinding implements Unbinder {
  private DialogContactQuestions.CustomDialog target;

  private View laterButtonView;

  public DialogContactQuestions$CustomDialog_ViewBinding(DialogContactQuestions.CustomDialog target,
      View source) {
    this.target = target;

    View view;
    // Fails with this description if the layout has no laterButton.
    view = Utils.findRequiredView(source, R.id.laterButton, "method 'later'");
    laterButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.later();
      }
    });
  }

  @Override
  public void unbind() {
    DialogContactQuestions.CustomDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    laterButtonView.setOnClickListener(null);
    laterButtonView = null;
  }
}
