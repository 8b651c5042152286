/*
 * Assigns the details holder's four value text views and four row container views from their ids
 * in the item layout. On unbind it nulls all eight fields; there are no click listeners to detach.
 */
package com.obdafen.renrabex.ui.product_profile.adapter.view_holders;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ma.renrabex.R;

public class ViewHolderProductDetails_ViewBinding implements Unbinder {
  private ViewHolderProductDetails target;

  public ViewHolderProductDetails_ViewBinding(ViewHolderProductDetails target, View source) {
    this.target = target;

    // Each value view and each row container has its own id, even where the holder shares one
    // annotation among several fields. A missing id or a wrong class fails here with an exception
    // naming the field.
    target.model = Utils.findRequiredViewAsType(source, R.id.model, "field 'model'", TextView.class);
    target.year = Utils.findRequiredViewAsType(source, R.id.year, "field 'year'", TextView.class);
    target.brand = Utils.findRequiredViewAsType(source, R.id.brand, "field 'brand'", TextView.class);
    target.condition = Utils.findRequiredViewAsType(source, R.id.condition, "field 'condition'", TextView.class);
    target.brandView = Utils.findRequiredView(source, R.id.brandView, "field 'brandView'");
    target.modelView = Utils.findRequiredView(source, R.id.modelView, "field 'modelView'");
    target.yearView = Utils.findRequiredView(source, R.id.yearView, "field 'yearView'");
    target.conditionView = Utils.findRequiredView(source, R.id.conditionView, "field 'conditionView'");
  }

  @Override
  public void unbind() {
    // unbind may run once; a second call finds target null and throws.
    ViewHolderProductDetails target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.model = null;
    target.year = null;
    target.brand = null;
    target.condition = null;
    target.brandView = null;
    target.modelView = null;
    target.yearView = null;
    target.conditionView = null;
  }
}
