/*
 * Connects FragmentUserProfile to its inflated layout. The constructor looks up each bound view by
 * id in source, stores it in the fragment's matching field, and attaches click listeners that call
 * verifyClick, menuClick, backClick, detailsButtonClick and filterClick. Lookups go through
 * Utils.findRequiredView, so a layout missing any of these ids fails at binding time, with the
 * quoted field or method description in the message. unbind reverses all of this and may run only
 * once per binding.
 */
package com.obdafen.renrabex.ui.user;

import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obdafen.renrabex.ui.common.views.FilterKeywordsView;
import com.makeramen.roundedimageview.RoundedImageView;

import ma.renrabex.R;

public class FragmentUserProfile_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind; null means the bindings are already gone.
   */
  private FragmentUserProfile target;

  /**
   * Views with click handlers are kept here so unbind can remove their listeners; the back,
   * details and filter buttons have no field on the fragment, so these are the only references to
   * them.
   */
  private View verifyNowView;
  private View menuView;
  private View backView;
  private View detailsButtonView;
  private View filterButtonView;

  public FragmentUserProfile_ViewBinding(final FragmentUserProfile target, View source) {
    this.target = target;

    // Typed lookups also check the view's class, so recyclerView must really be a RecyclerView in
    // the layout.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.emptyView = Utils.findRequiredView(source, R.id.emptyView, "field 'emptyView'");
    target.userNameTextView = Utils.findRequiredViewAsType(source, R.id.userName, "field 'userNameTextView'", TextView.class);
    target.member_sinceTextView = Utils.findRequiredViewAsType(source, R.id.member_since, "field 'member_sinceTextView'", TextView.class);
    target.imgLogo = Utils.findRequiredViewAsType(source, R.id.imgStore, "field 'imgLogo'", RoundedImageView.class);
    target.imgBackground = Utils.findRequiredViewAsType(source, R.id.imgBackground, "field 'imgBackground'", ImageView.class);
    target.coordinator = Utils.findRequiredView(source, R.id.coordinator, "field 'coordinator'");
    target.verifiedView = Utils.findRequiredView(source, R.id.verifiedView, "field 'verifiedView'");
    target.unverifiedView = Utils.findRequiredView(source, R.id.unverifiedView, "field 'unverifiedView'");
    target.appbar = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'appbar'", AppBarLayout.class);
    target.topShadow = Utils.findRequiredView(source, R.id.topShadow, "field 'topShadow'");
    // verifyNow is both a field and a click target, so the same view is stored on the fragment and
    // kept here.
    verifyNowView = target.verifyNow = Utils.findRequiredView(source, R.id.verifyNow, "field 'verifyNow' and method 'verifyClick'");
    // DebouncingOnClickListener ignores a click that follows another too quickly, so a double tap
    // does not open two screens.
    verifyNowView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.verifyClick();
      }
    });
    target.shadowSection = Utils.findRequiredView(source, R.id.shadowSection, "field 'shadowSection'");
    target.storeDetailsView = Utils.findRequiredView(source, R.id.storeDetailsView, "field 'storeDetailsView'");
    target.filterView = Utils.findRequiredView(source, R.id.filterView, "field 'filterView'");
    target.topSection = Utils.findRequiredView(source, R.id.topSection, "field 'topSection'");
    target.filterLayout = Utils.findRequiredView(source, R.id.filterLayout, "field 'filterLayout'");
    target.textMoreItems = Utils.findRequiredView(source, R.id.textMoreItems, "field 'textMoreItems'");
    target.filterKeywordsView = Utils.findRequiredViewAsType(source, R.id.filterKeywordsView, "field 'filterKeywordsView'", FilterKeywordsView.class);
    target.collapsing_toolbar = Utils.findRequiredView(source, R.id.collapsing_toolbar, "field 'collapsing_toolbar'");
    menuView = target.menu = Utils.findRequiredView(source, R.id.menu, "field 'menu' and method 'menuClick'");
    menuView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The clicked view is passed along because menuClick hands it on to the share options
        // dialog.
        target.menuClick(v);
      }
    });
    backView = Utils.findRequiredView(source, R.id.back, "method 'backClick'");
    backView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.backClick();
      }
    });
    detailsButtonView = Utils.findRequiredView(source, R.id.detailsButton, "method 'detailsButtonClick'");
    detailsButtonView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.detailsButtonClick();
      }
    });
    filterButtonView = Utils.findRequiredView(source, R.id.filterButton, "method 'filterClick'");
    filterButtonView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.filterClick();
      }
    });
  }

  @Override
  public void unbind() {
    FragmentUserProfile target = this.target;
    // target is cleared first, so a second unbind fails here instead of running the cleanup twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every bound field, so the fragment keeps no view references after unbind.
    target.recyclerView = null;
    target.emptyView = null;
    target.userNameTextView = null;
    target.member_sinceTextView = null;
    target.imgLogo = null;
    target.imgBackground = null;
    target.coordinator = null;
    target.verifiedView = null;
    target.unverifiedView = null;
    target.appbar = null;
    target.topShadow = null;
    target.verifyNow = null;
    target.shadowSection = null;
    target.storeDetailsView = null;
    target.filterView = null;
    target.topSection = null;
    target.filterLayout = null;
    target.textMoreItems = null;
    target.filterKeywordsView = null;
    target.collapsing_toolbar = null;
    target.menu = null;

    // Listeners are removed so the detached views can no longer call into the fragment.
    verifyNowView.setOnClickListener(null);
    verifyNowView = null;
    menuView.setOnClickListener(null);
    menuView = null;
    backView.setOnClickListener(null);
    backView = null;
    detailsButtonView.setOnClickListener(null);
    detailsButtonView = null;
    filterButtonView.setOnClickListener(null);
    filterButtonView = null;
  }
}
