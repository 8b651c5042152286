/*
 * Connects a ViewHolderTips to its layout by looking up the image and text views by id and storing
 * them in the holder fields; unbind sets both fields back to null.
 */
package com.obdafen.renrabex.ui.product_insights.adapter.view_holders;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ma.renrabex.R;

public class ViewHolderTips_ViewBinding implements Unbinder {
  private ViewHolderTips target;

  public ViewHolderTips_ViewBinding(ViewHolderTips target, View source) {
    this.target = target;

    target.imageTips = Utils.findRequiredViewAsType(source, R.id.imageTips, "field 'imageTips'", ImageView.class);
    target.textTips = Utils.findRequiredViewAsType(source, R.id.textTips, "field 'textTips'", TextView.class);
  }

  @Override
  public void unbind() {
    ViewHolderTips target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The first unbind clears target, so any later call throws just above.
    this.target = null;

    target.imageTips = null;
    target.textTips = null;
  }
}
