/*
 * Connects FragmentActive's annotated fields to views found in the layout and sends clicks on the
 * addOffer view to addOfferClick. A lookup that finds no view fails at once, naming the field or
 * method it was meant for. unbind clears every reference and the click listener, and a second
 * unbind throws.
 */
package com.obdafen.renrabex.ui.selling.active;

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

public class FragmentActive_ViewBinding implements Unbinder {
  /**
   * Null after unbind; this is how a repeated unbind is detected.
   */
  private FragmentActive target;

  /**
   * Kept so unbind can remove the click listener from the same view.
   */
  private View addOfferView;

  public FragmentActive_ViewBinding(final FragmentActive target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.swipeContainer = Utils.findRequiredViewAsType(source, R.id.swipeContainer, "field 'swipeContainer'", SwipeRefreshLayout.class);
    // emptyView is bound as a plain View, so no type check is made on it.
    target.emptyView = Utils.findRequiredView(source, R.id.emptyView, "field 'emptyView'");
    target.titleEmptyTextView = Utils.findRequiredViewAsType(source, R.id.title, "field 'titleEmptyTextView'", TextView.class);
    target.iconImageEmpty = Utils.findRequiredViewAsType(source, R.id.iconImage, "field 'iconImageEmpty'", ImageView.class);
    target.navigation = Utils.findRequiredViewAsType(source, R.id.nav, "field 'navigation'", RenrabexNavigationBar.class);
    view = Utils.findRequiredView(source, R.id.addOffer, "method 'addOfferClick'");
    addOfferView = view;
    // DebouncingOnClickListener drops extra clicks that come in quick succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.addOfferClick();
      }
    });
  }

  @Override
  public void unbind() {
    FragmentActive target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.swipeContainer = null;
    target.emptyView = null;
    target.titleEmptyTextView = null;
    target.iconImageEmpty = null;
    target.navigation = null;

    // Removing the listener drops the click handler's hold on the fragment.
    addOfferView.setOnClickListener(null);
    addOfferView = null;
  }
}
