/*
 * Binds FragmentFeed to its layout. The constructor looks up each view by id in the given root,
 * stores it in the fragment's fields, and attaches click listeners that call the fragment's
 * handler methods. unbind reverses this by clearing those fields and detaching every listener. The
 * two work as a pair: bind once through the constructor and unbind once, because a second unbind
 * throws. Views that only carry a click handler are held here, not in the fragment, so unbind can
 * still reach them.
 */
package com.obdafen.renrabex.ui.feed;

import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obdafen.renrabex.ui.common.views.FilterKeywordsView;
import com.obdafen.renrabex.ui.feed.views.TopCategoriesView;
import com.google.android.gms.ads.doubleclick.PublisherAdView;

import ma.renrabex.R;

import net.cachapa.expandablelayout.ExpandableLayout;

public class FragmentFeed_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind and used as the marker that the bindings were already cleared.
   */
  private FragmentFeed target;

  /**
   * Of the clickable views, only inviteButton is also a fragment field; the others are kept only
   * here so their listeners can be removed in unbind.
   */
  private View inviteButtonView;

  private View filterView;

  private View allowLocationButtonView;

  private View searchBtnView;

  private View refineFiltersButtonView;

  private View sellButtonView;

  private View activateSearchAlertButtonView;

  private View deleteSearchButtonView;

  private View createSearchAlertView;

  /**
   * Every lookup is required: a missing id or a view of the wrong class throws at once, so the
   * layout must contain all of these ids. The quoted text only names the field or method in that
   * error message.
   */
  public FragmentFeed_ViewBinding(final FragmentFeed target, View source) {
    this.target = target;

    View view;
    target.swipeContainer = Utils.findRequiredViewAsType(source, R.id.swipeContainer, "field 'swipeContainer'", SwipeRefreshLayout.class);
    target.recyclerViewProduct = Utils.findRequiredViewAsType(source, R.id.recyclerViewProduct, "field 'recyclerViewProduct'", RecyclerView.class);
    target.filterKeywordsView = Utils.findRequiredViewAsType(source, R.id.filterKeywordsView, "field 'filterKeywordsView'", FilterKeywordsView.class);
    target.topCategoriesView = Utils.findRequiredViewAsType(source, R.id.topCategoriesView, "field 'topCategoriesView'", TopCategoriesView.class);
    target.collapsing_toolbar = Utils.findRequiredViewAsType(source, R.id.collapsing_toolbar, "field 'collapsing_toolbar'", CollapsingToolbarLayout.class);
    target.noLocationView = Utils.findRequiredView(source, R.id.noLocationView, "field 'noLocationView'");
    target.gettingLocationView = Utils.findRequiredView(source, R.id.gettingLocationView, "field 'gettingLocationView'");
    target.noResultsView = Utils.findRequiredView(source, R.id.noResultsView, "field 'noResultsView'");
    target.noResultsSearchView = Utils.findRequiredView(source, R.id.noResultsSearchView, "field 'noResultsSearchView'");
    target.noResultsLocationView = Utils.findRequiredView(source, R.id.noResultsLocationView, "field 'noResultsLocationView'");
    target.noResultsSearchAlertView = Utils.findRequiredView(source, R.id.noResultsSearchAlertView, "field 'noResultsSearchAlertView'");
    target.searchAlertExpandable = Utils.findRequiredViewAsType(source, R.id.searchAlertExpandable, "field 'searchAlertExpandable'", ExpandableLayout.class);
    target.appbar = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'appbar'", AppBarLayout.class);
    // inviteButton is bound both as a field and as a click target, so one lookup serves both, as
    // its error text says.
    view = Utils.findRequiredView(source, R.id.inviteButton, "field 'inviteButton' and method 'inviteClick'");
    target.inviteButton = view;
    inviteButtonView = view;
    // DebouncingOnClickListener ignores further clicks until the next frame, across all debounced
    // views, so a double tap runs inviteClick() once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.inviteClick();
      }
    });
    target.adView = Utils.findRequiredViewAsType(source, R.id.publisherAdView, "field 'adView'", PublisherAdView.class);
    target.expandable_layout = Utils.findRequiredViewAsType(source, R.id.expandable_layout, "field 'expandable_layout'", ExpandableLayout.class);
    // From here on, each view is looked up only for its click handler and is not stored in the
    // fragment.
    view = Utils.findRequiredView(source, R.id.filter, "method 'filterClick'");
    filterView = view;
    // Each listener captures the fragment, so the view keeps a reference to the fragment until
    // unbind removes the listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.filterClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.allowLocationButton, "method 'allowLocationClick'");
    allowLocationButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.allowLocationClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.searchBtn, "method 'searchClick'");
    searchBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.searchClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.refineFiltersButton, "method 'filterRefineClick'");
    refineFiltersButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.filterRefineClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.sellButton, "method 'sellClick'");
    sellButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.sellClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.activateSearchAlertButton, "method 'activateSearchAlertClick'");
    activateSearchAlertButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.activateSearchAlertClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.deleteSearchButton, "method 'deleteSearchClick'");
    deleteSearchButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.deleteSearchClick();
      }
    });
    // The createSearchAlert view calls createSearchClick, a name that differs from its id.
    view = Utils.findRequiredView(source, R.id.createSearchAlert, "method 'createSearchClick'");
    createSearchAlertView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.createSearchClick();
      }
    });
  }

  @Override
  public void unbind() {
    // Clearing this.target before anything else makes a repeated call fail at the null check
    // instead of touching views that were already released.
    FragmentFeed target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's view fields means the fragment no longer holds this view hierarchy,
    // so the views can be collected while the fragment itself lives on.
    target.swipeContainer = null;
    target.recyclerViewProduct = null;
    target.filterKeywordsView = null;
    target.topCategoriesView = null;
    target.collapsing_toolbar = null;
    target.noLocationView = null;
    target.gettingLocationView = null;
    target.noResultsView = null;
    target.noResultsSearchView = null;
    target.noResultsLocationView = null;
    target.noResultsSearchAlertView = null;
    target.searchAlertExpandable = null;
    target.appbar = null;
    target.inviteButton = null;
    target.adView = null;
    target.expandable_layout = null;

    // Detaching each listener drops its reference to the fragment; the view is then nulled so this
    // binding keeps nothing either.
    inviteButtonView.setOnClickListener(null);
    inviteButtonView = null;
    filterView.setOnClickListener(null);
    filterView = null;
    allowLocationButtonView.setOnClickListener(null);
    allowLocationButtonView = null;
    searchBtnView.setOnClickListener(null);
    searchBtnView = null;
    refineFiltersButtonView.setOnClickListener(null);
    refineFiltersButtonView = null;
    sellButtonView.setOnClickListener(null);
    sellButtonView = null;
    activateSearchAlertButtonView.setOnClickListener(null);
    activateSearchAlertButtonView = null;
    deleteSearchButtonView.setOnClickListener(null);
    deleteSearchButtonView = null;
    createSearchAlertView.setOnClickListener(null);
    createSearchAlertView = null;
  }
}
