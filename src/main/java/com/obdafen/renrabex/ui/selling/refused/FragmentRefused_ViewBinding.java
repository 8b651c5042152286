/*
 * Links FragmentRefused's annotated fields to views looked up by id under the given root, and
 * sends clicks on the add-offer view to addOfferClick. The constructor fills every field at once
 * and fails if a required view is missing. unbind clears those fields and the click listener, so
 * the fragment stops holding views.
 */
package com.obdafen.renrabex.ui.selling.refused;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obdafen.renrabex.ui.common.views.navigation_bar.RenrabexNavigationBar;

import ma.renrabex.R;

public class FragmentRefused_ViewBinding implements Unbinder {
  private FragmentRefused target;

  private View addOfferView;

  public FragmentRefused_ViewBinding(FragmentRefused target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.swipeContainer = Utils.findRequiredViewAsType(source, R.id.swipeContainer, "field 'swipeContainer'", SwipeRefreshLayout.class);
    // Looked up as a plain View, since the fragment only toggles its visibility.
    target.emptyView = Utils.findRequiredView(source, R.id.emptyView, "field 'emptyView'");
    target.titleEmptyTextView = Utils.findRequiredViewAsType(source, R.id.title, "field 'titleEmptyTextView'", TextView.class);
    target.iconImageEmpty = Utils.findRequiredViewAsType(source, R.id.iconImage, "field 'iconImageEmpty'", ImageView.class);
    target.navigation = Utils.findRequiredViewAsType(source, R.id.nav, "field 'navigation'", RenrabexNavigationBar.class);
    addOfferView = Utils.findRequiredView(source, R.id.addOffer, "method 'addOfferClick'");
    // DebouncingOnClickListener drops rapid repeat clicks before forwarding one to the fragment.
    addOfferView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addOfferClick();
      }
    });
  }

  @Override
  public void unbind() {
    FragmentRefused target = this.target;
    // A second unbind finds target already null and throws, so each binding can be cleared only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.swipeContainer = null;
    target.emptyView = null;
    target.titleEmptyTextView = null;
    target.iconImageEmpty = null;
    target.navigation = null;

    // Detaching the listener removes the view's reference back to the fragment.
    addOfferView.setOnClickListener(null);
    addOfferView = null;
  }
}
