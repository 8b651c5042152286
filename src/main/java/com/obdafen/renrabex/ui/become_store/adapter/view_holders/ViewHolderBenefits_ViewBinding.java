/*
 * Connects ViewHolderBenefits to its layout: the constructor looks up the description text and
 * benefit image by id and stores them in the holder's fields, and unbind clears them again.
 */
package com.obdafen.renrabex.ui.become_store.adapter.view_holders;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ma.renrabex.R;

public class ViewHolderBenefits_ViewBinding implements Unbinder {
  private ViewHolderBenefits target;

  public ViewHolderBenefits_ViewBinding(ViewHolderBenefits target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has another type, and names
    // the field in the message.
    target.description = Utils.findRequiredViewAsType(source, R.id.description, "field 'description'", TextView.class);
    target.imageView = Utils.findRequiredViewAsType(source, R.id.imageBenefits, "field 'imageView'", ImageView.class);
  }

  @Override
  public void unbind() {
    ViewHolderBenefits target = this.target;
    // A second unbind throws, since the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.description = null;
    target.imageView = null;
  }
}
