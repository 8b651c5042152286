/*
 * Connects a DialogBirthday to its inflated layout. It looks up the three wheel views into the
 * dialog's fields and sends clicks on the done view to doneCLick. unbind releases these references
 * and may be called only once.
 */
package com.obdafen.renrabex.ui.complete_account.dialogs;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aigestudio.wheelpicker.WheelPicker;
import com.aigestudio.wheelpicker.widgets.WheelDayPicker;
import com.aigestudio.wheelpicker.widgets.WheelYearPicker;

import ma.renrabex.R;

public class DialogBirthday_ViewBinding implements Unbinder {
  private DialogBirthday target;

  private View doneView;

  public DialogBirthday_ViewBinding(DialogBirthday target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view has the wrong type; the text names the
    // field in that error.
    target.dayPicker = Utils.findRequiredViewAsType(source, R.id.dayPicker, "field 'dayPicker'", WheelDayPicker.class);
    target.monthPicker = Utils.findRequiredViewAsType(source, R.id.monthPicker, "field 'monthPicker'", WheelPicker.class);
    target.yearPicker = Utils.findRequiredViewAsType(source, R.id.yearPicker, "field 'yearPicker'", WheelYearPicker.class);
    view = Utils.findRequiredView(source, R.id.done, "method 'doneCLick'");
    doneView = view;
    // The debouncing listener drops clicks that arrive in quick succession, so a burst of taps
    // runs done once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.doneCLick();
      }
    });
  }

  @Override
  public void unbind() {
    DialogBirthday target = this.target;
    // A second unbind throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dayPicker = null;
    target.monthPicker = null;
    target.yearPicker = null;

    // Removes the listener so the done view no longer holds the dialog.
    doneView.setOnClickListener(null);
    doneView = null;
  }
}
