/*
 * Assigns the attribute row's title, flow container and two shimmer views from the item layout to
 * the holder. No click handlers are attached, so unbind only nulls these fields and throws if
 * called twice.
 */
package com.obdafen.renrabex.ui.product_profile.adapter.view_holders;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renrabex.baseutility.utils.FlowLayout;

import io.supercharge.shimmerlayout.ShimmerLayout;

import ma.renrabex.R;

public class ViewHolderProductAttribute_ViewBinding implements Unbinder {
  private ViewHolderProductAttribute target;

  public ViewHolderProductAttribute_ViewBinding(ViewHolderProductAttribute target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.name, "field 'title'", TextView.class);
    target.flowValues = Utils.findRequiredViewAsType(source, R.id.flowValues, "field 'flowValues'", FlowLayout.class);
    // The two shimmer fields are looked up by separate ids here, even though they share one
    // annotation in the holder.
    target.shimmer1 = Utils.findRequiredViewAsType(source, R.id.shimmer1, "field 'shimmer1'", ShimmerLayout.class);
    target.shimmer2 = Utils.findRequiredViewAsType(source, R.id.shimmer2, "field 'shimmer2'", ShimmerLayout.class);
  }

  @Override
  public void unbind() {
    ViewHolderProductAttribute target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.flowValues = null;
    target.shimmer1 = null;
    target.shimmer2 = null;
  }
}
