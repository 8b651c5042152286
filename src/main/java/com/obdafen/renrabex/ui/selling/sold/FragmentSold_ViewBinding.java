/*
 * Connects FragmentSold to its layout. The constructor finds each required view under the root and
 * assigns the fragment's fields. It also makes the add-offer control call addOfferClick through a
 * debounced listener. unbind nulls those fields and detaches the listener, and it may run only
 * once.
 */
package com.obdafen.renrabex.ui.selling.sold;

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

public class FragmentSold_ViewBinding implements Unbinder {
  private FragmentSold target;

  /**
   * Kept only so unbind can remove the click listener.
   */
  private View addOfferView;

  public FragmentSold_ViewBinding(final FragmentSold target, View source) {
    this.target = target;

    View view = source;
    // Each required lookup throws IllegalStateException naming the field if the id is absent from
    // the inflated layout.
    target.recyclerView = Utils.findRequiredViewAsType(view, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.swipeContainer = Utils.findRequiredViewAsType(view, R.id.swipeContainer, "field 'swipeContainer'", SwipeRefreshLayout.class);
    target.emptyView = Utils.findRequiredView(view, R.id.emptyView, "field 'emptyView'");
    target.titleEmptyTextView = Utils.findRequiredViewAsType(view, R.id.title, "field 'titleEmptyTextView'", TextView.class);
    target.iconImageEmpty = Utils.findRequiredViewAsType(view, R.id.iconImage, "field 'iconImageEmpty'", ImageView.class);
    target.navigation = Utils.findRequiredViewAsType(view, R.id.nav, "field 'navigation'", RenrabexNavigationBar.class);
    // The add-offer view has no fragment field; it is bound only for its click method.
    view = Utils.findRequiredView(view, R.id.addOffer, "method 'addOfferClick'");
    addOfferView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addOfferClick();
      }
    });
  }

  @Override
  public void unbind() {
    FragmentSold target = this.target;
    // Clearing the target first makes any second unbind call fail fast.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.swipeContainer = null;
    target.emptyView = null;
    target.titleEmptyTextView = null;
    target.iconImageEmpty = null;
    target.navigation = null;

    // Removing the listener stops taps after unbind from reaching a fragment whose views are null.
    addOfferView.setOnClickListener(null);
    addOfferView = null;
  }
}
