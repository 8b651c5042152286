/*
 * Binds the notification list fragment's views. The constructor finds the recycler view, empty
 * view, swipe container and navigation bar in the source view and writes them into the fragment's
 * fields; the lookup fails if any required view is missing. unbind nulls those fields and may be
 * called only once.
 */
package com.obdafen.renrabex.ui.notification.activity;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obdafen.renrabex.ui.common.views.navigation_bar.RenrabexNavigationBar;

import ma.renrabex.R;

public class FragmentActivity_ViewBinding implements Unbinder {
  private FragmentActivity target;

  public FragmentActivity_ViewBinding(FragmentActivity target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.emptyView = Utils.findRequiredView(source, R.id.emptyView, "field 'emptyView'");
    target.swipeContainer = Utils.findRequiredViewAsType(source, R.id.swipeContainer, "field 'swipeContainer'", SwipeRefreshLayout.class);
    target.navigation = Utils.findRequiredViewAsType(source, R.id.nav, "field 'navigation'", RenrabexNavigationBar.class);
  }

  @Override
  public void unbind() {
    FragmentActivity target = this.target;
    // A second call fails here, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.emptyView = null;
    target.swipeContainer = null;
    target.navigation = null;
  }
}
