/*
 * Attaches ViewHolderSmallItem's image field to the layout's image view on construction and nulls
 * it on unbind.
 */
package com.obdafen.renrabex.ui.login.adapter.view_holders;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ma.renrabex.R;

public class ViewHolderSmallItem_ViewBinding implements Unbinder {
  private ViewHolderSmallItem target;

  public ViewHolderSmallItem_ViewBinding(ViewHolderSmallItem target, View source) {
    this.target = target;

    // Throws if that id is missing or the view is not an ImageView.
    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
  }

  @Override
  public void unbind() {
    ViewHolderSmallItem target = this.target;
    // A second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.image = null;
  }
}
