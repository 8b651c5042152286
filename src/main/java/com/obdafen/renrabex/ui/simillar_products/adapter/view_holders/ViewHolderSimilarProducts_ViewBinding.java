/*
 * Connects the annotated view fields of ViewHolderSimilarProducts to real views. The constructor
 * looks up each required id in source, checks the view's type and assigns it to the target. unbind
 * clears those fields again.
 */
package com.obdafen.renrabex.ui.simillar_products.adapter.view_holders;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renrabex.baseutility.utils.Button;

import ma.renrabex.R;

public class ViewHolderSimilarProducts_ViewBinding implements Unbinder {
  private ViewHolderSimilarProducts target;

  public ViewHolderSimilarProducts_ViewBinding(ViewHolderSimilarProducts target, View source) {
    this.target = target;

    // findRequiredViewAsType fails, quoting the field name, if the id is missing or the view has a
    // different type.
    target.recyclerSimilarOffers = Utils.findRequiredViewAsType(source, R.id.recyclerSimilarOffers, "field 'recyclerSimilarOffers'", RecyclerView.class);
    target.right_scrool = Utils.findRequiredViewAsType(source, R.id.right_scrool, "field 'right_scrool'", Button.class);
    target.left_scrrol = Utils.findRequiredViewAsType(source, R.id.left_scrrol, "field 'left_scrrol'", Button.class);
  }

  @Override
  public void unbind() {
    ViewHolderSimilarProducts target = this.target;
    // A second unbind fails instead of doing nothing, because the first call already set target to
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerSimilarOffers = null;
    target.right_scrool = null;
    target.left_scrrol = null;
  }
}
