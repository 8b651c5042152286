/*
 * Looks up the ExpandableLayout and RecyclerView by id in the source view and stores them in the
 * view's fields, throwing if either is missing or has the wrong type. unbind clears both fields
 * and the stored target, so calling it a second time throws.
 */
package com.obdafen.renrabex.ui.feed.views;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ma.renrabex.R;

import net.cachapa.expandablelayout.ExpandableLayout;

public class TopSubCategoriesView_ViewBinding implements Unbinder {
  private TopSubCategoriesView target;

  public TopSubCategoriesView_ViewBinding(TopSubCategoriesView target, View source) {
    this.target = target;

    target.categoriesExpandable = Utils.findRequiredViewAsType(source, R.id.categoriesExpandable, "field 'categoriesExpandable'", ExpandableLayout.class);
    target.recyclerViewCat = Utils.findRequiredViewAsType(source, R.id.recyclerViewCategories, "field 'recyclerViewCat'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    TopSubCategoriesView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.categoriesExpandable = null;
    target.recyclerViewCat = null;
  }
}
