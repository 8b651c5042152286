/*
 * Wires the fragment's four view fields to views found by id in the inflated layout, and clears
 * them again on unbind. Butter Knife's findRequired helpers throw if a view is missing or has the
 * wrong type, so the layout must contain all four ids.
 */
package com.obdafen.renrabex.ui.notification.promotion;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obdafen.renrabex.ui.common.views.navigation_bar.RenrabexNavigationBar;

import ma.renrabex.R;

public class FragmentPromotions_ViewBinding implements Unbinder {
  private FragmentPromotions target;

  public FragmentPromotions_ViewBinding(FragmentPromotions target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.emptyView = Utils.findRequiredView(source, R.id.emptyView, "field 'emptyView'");
    target.swipeContainer = Utils.findRequiredViewAsType(source, R.id.swipeContainer, "field 'swipeContainer'", SwipeRefreshLayout.class);
    target.navigation = Utils.findRequiredViewAsType(source, R.id.nav, "field 'navigation'", RenrabexNavigationBar.class);
  }

  @Override
  public void unbind() {
    FragmentPromotions target = this.target;
    // Only the first unbind clears the fields; the second finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.emptyView = null;
    target.swipeContainer = null;
    target.navigation = null;
  }
}
