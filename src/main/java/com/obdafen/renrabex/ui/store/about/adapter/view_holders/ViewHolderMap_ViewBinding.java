/*
 * Connects ViewHolderMap to its layout: the constructor finds the description and image views by
 * id and stores them in the holder's fields, and unbind clears them.
 */
package com.obdafen.renrabex.ui.store.about.adapter.view_holders;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ma.renrabex.R;

public class ViewHolderMap_ViewBinding implements Unbinder {
  private ViewHolderMap target;

  public ViewHolderMap_ViewBinding(ViewHolderMap target, View source) {
    this.target = target;

    target.descriptionTextView = Utils.findRequiredViewAsType(source, R.id.description, "field 'descriptionTextView'", TextView.class);
    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
  }

  @Override
  public void unbind() {
    ViewHolderMap target = this.target;
    // A second unbind call throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.descriptionTextView = null;
    target.image = null;
  }
}
