/*
 * Binds the mark-as-sold dialog's views by looking up its recycler view into the dialog's field
 * and attaching debounced click listeners that call laterClick and markSoldClick. The constructor
 * does all the wiring, and unbind undoes it. Unbind may run only once per binding.
 */
package com.obdafen.renrabex.ui.product_profile.dialogs;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ma.renrabex.R;

public class DialogMarkAsSold$CustomDialog_ViewBinding implements Unbinder {
  private DialogMarkAsSold.CustomDialog target;

  private View laterButtonView;

  private View markSoldButtonView;

  /**
   * The quoted strings name the field or method only for the error raised when a required view id
   * is absent from the source layout.
   */
  public DialogMarkAsSold$CustomDialog_ViewBinding(DialogMarkAsSold.CustomDialog target,
      View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.laterButton, "method 'laterClick'");
    laterButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p_view) {
        target.laterClick();
      }
    });
    // The `view` local is reused, but each button's view is kept in its own field so unbind can
    // detach exactly that listener.
    view = Utils.findRequiredView(source, R.id.markSoldButton, "method 'markSoldClick'");
    markSoldButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p_view) {
        target.markSoldClick();
      }
    });
  }

  @Override
  public void unbind() {
    DialogMarkAsSold.CustomDialog target = this.target;
    // The target is read and cleared before anything else, so a second unbind call fails right
    // away instead of touching views that were already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;

    laterButtonView.setOnClickListener(null);
    laterButtonView = null;
    markSoldButtonView.setOnClickListener(null);
    markSoldButtonView = null;
  }
}
