/*
 * Looks up the two views FilterKeywordsView needs in its inflated layout and stores them in its
 * fields. Each lookup throws if the id is missing or the view has the wrong type. unbind nulls
 * both fields and can succeed only once.
 */
package com.obdafen.renrabex.ui.common.views;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ma.renrabex.R;

import net.cachapa.expandablelayout.ExpandableLayout;

public class FilterKeywordsView_ViewBinding implements Unbinder {
  private FilterKeywordsView target;

  public FilterKeywordsView_ViewBinding(FilterKeywordsView target, View source) {
    this.target = target;

    target.recyclerViewSearchKeywords = Utils.findRequiredViewAsType(source, R.id.recyclerViewSearchKeywords, "field 'recyclerViewSearchKeywords'", RecyclerView.class);
    target.searchKeywordsExpandable = Utils.findRequiredViewAsType(source, R.id.searchKeywordsExpandable, "field 'searchKeywordsExpandable'", ExpandableLayout.class);
  }

  @Override
  public void unbind() {
    FilterKeywordsView target = this.target;
    // The first unbind nulls target, so any later call ends here with an exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerViewSearchKeywords = null;
    target.searchKeywordsExpandable = null;
  }
}
