/*
 * Assigns the advertising row's two fields from the inflated layout, and unbind sets them back to
 * null.
 */
package com.obdafen.renrabex.ui.common.adapter.view_holders;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ma.renrabex.R;

public class ViewHoderAdversting_ViewBinding implements Unbinder {
  private ViewHoderAdversting target;

  public ViewHoderAdversting_ViewBinding(ViewHoderAdversting target, View source) {
    this.target = target;

    // The required lookups fail if the layout lacks the id, and the quoted text names the field
    // that needed it.
    target.adLayout = Utils.findRequiredViewAsType(source, R.id.adLayout, "field 'adLayout'", RelativeLayout.class);
    target.root = Utils.findRequiredView(source, R.id.root, "field 'root'");
  }

  @Override
  public void unbind() {
    ViewHoderAdversting target = this.target;
    // A second unbind call throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.adLayout = null;
    target.root = null;
  }
}
