/*
 * Looks up six views of the description row and assigns them to the holder. Unbind nulls each of
 * them and throws IllegalStateException if called again after clearing.
 */
package com.obdafen.renrabex.ui.store.plan.adapter.view_holders;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ma.renrabex.R;

public class ViewHolderPlanDescription_ViewBinding implements Unbinder {
  private ViewHolderPlanDescription target;

  public ViewHolderPlanDescription_ViewBinding(ViewHolderPlanDescription target, View source) {
    this.target = target;

    target.startDateTextView = Utils.findRequiredViewAsType(source, R.id.startDate, "field 'startDateTextView'", TextView.class);
    target.endDateTextView = Utils.findRequiredViewAsType(source, R.id.endDate, "field 'endDateTextView'", TextView.class);
    target.descriptionTextView = Utils.findRequiredViewAsType(source, R.id.description, "field 'descriptionTextView'", TextView.class);
    // haveCoinsLayout is found as a plain View because the holder only toggles its visibility; the
    // other five are checked to be TextViews.
    target.haveCoinsLayout = Utils.findRequiredView(source, R.id.haveCoinsLayout, "field 'haveCoinsLayout'");
    target.dontHaveCoinsText = Utils.findRequiredViewAsType(source, R.id.dontHaveCoinsText, "field 'dontHaveCoinsText'", TextView.class);
    target.currentCoinsTextView = Utils.findRequiredViewAsType(source, R.id.currentCoins, "field 'currentCoinsTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    ViewHolderPlanDescription target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a repeated unbind hit the exception above instead of nulling the
    // fields twice.
    this.target = null;

    target.startDateTextView = null;
    target.endDateTextView = null;
    target.descriptionTextView = null;
    target.haveCoinsLayout = null;
    target.dontHaveCoinsText = null;
    target.currentCoinsTextView = null;
  }
}
