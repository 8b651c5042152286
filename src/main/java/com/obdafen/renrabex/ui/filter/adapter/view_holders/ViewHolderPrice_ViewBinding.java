/*
 * Finds both price fields and both currency labels in the inflated row and assigns them to the
 * holder; unbind sets them back to null.
 */
package com.obdafen.renrabex.ui.filter.adapter.view_holders;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ma.renrabex.R;

public class ViewHolderPrice_ViewBinding implements Unbinder {
  private ViewHolderPrice target;

  public ViewHolderPrice_ViewBinding(ViewHolderPrice target, View source) {
    this.target = target;

    // Each lookup throws when its id is missing or its view has another type, so every id must
    // exist in item_filter_price.
    target.priceMinEdit = Utils.findRequiredViewAsType(source, R.id.priceMinEdit, "field \'priceMinEdit\'", EditText.class);
    target.priceMaxEdit = Utils.findRequiredViewAsType(source, R.id.priceMaxEdit, "field \'priceMaxEdit\'", EditText.class);
    target.valuteFromTextView = Utils.findRequiredViewAsType(source, R.id.valuteFrom, "field \'valuteFromTextView\'", TextView.class);
    target.valuteToTextView = Utils.findRequiredViewAsType(source, R.id.valuteTo, "field \'valuteToTextView\'", TextView.class);
  }

  @Override
  public void unbind() {
    ViewHolderPrice target = this.target;
    // Unbinding works once; calling it again throws because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.priceMinEdit = null;
    target.priceMaxEdit = null;
    target.valuteFromTextView = null;
    target.valuteToTextView = null;
  }
}
