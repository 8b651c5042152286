/*
 * Finds the strip's RecyclerView and ExpandableLayout by id in the inflated source view and stores
 * them in the view's fields, throwing if either is missing or of the wrong type. unbind nulls both
 * fields and the stored target, so a second call throws.
 */
package com.obdafen.renrabex.ui.feed.views;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ma.renrabex.R;

import net.cachapa.expandablelayout.ExpandableLayout;

public class TopCategoriesView_ViewBinding implements Unbinder {
  private TopCategoriesView target;

  public TopCategoriesView_ViewBinding(TopCategoriesView target, View source) {
    this.target = target;

    target.recyclerViewCat = Utils.findRequiredViewAsType(source, R.id.recyclerViewCategories, "field 'recyclerViewCat'", RecyclerView.class);
    target.categoriesExpandable = Utils.findRequiredViewAsType(source, R.id.categoriesExpandable, "field 'categoriesExpandable'", ExpandableLayout.class);
  }

  @Override
  public void unbind() {
    TopCategoriesView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerViewCat = null;
    target.categoriesExpandable = null;
  }
}
