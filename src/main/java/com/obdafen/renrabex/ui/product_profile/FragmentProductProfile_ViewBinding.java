/*
 * Binds the product profile fragment to its inflated layout. The constructor looks up each view by
 * id under the given root, stores it in the fragment's fields and attaches click listeners that
 * forward to the fragment's handler methods. Every lookup is required, so a missing id or a view
 * of the wrong class throws with the quoted description in the message. A binding is built once
 * per view hierarchy and unbound once: unbind clears every field and listener it set, and a second
 * call throws.
 */
package com.obdafen.renrabex.ui.product_profile;

import android.support.design.widget.AppBarLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renrabex.baseutility.utils.Button;
import com.obdafen.renrabex.ui.common.views.BoostCountDown;
import com.obdafen.renrabex.ui.common.views.shimmer_placeholders.ProductProfileShimmer;
import com.wunderlist.slidinglayer.SlidingLayer;

import ma.renrabex.R;

import me.relex.circleindicator.CircleIndicator;

public class FragmentProductProfile_ViewBinding implements Unbinder {
  /**
   * Fragment being bound; unbind sets it to null, which also marks the binding as cleared.
   */
  private FragmentProductProfile target;

  /**
   * Views that got click listeners are kept so unbind can detach those listeners later; the back
   * button has no fragment field, so its field here is its only reference.
   */
  private View likeButtonView;

  private View menuButtonView;

  private View buttonView;

  private View backButtonView;

  public FragmentProductProfile_ViewBinding(final FragmentProductProfile target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is absent under source or the view is not an
    // instance of the given class; the string only feeds that error message.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", ViewPager.class);
    target.indicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'indicator'", CircleIndicator.class);
    target.appbar = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'appbar'", AppBarLayout.class);
    // coordinator, shadow and fadeView are stored as plain View, so no class check is done for
    // them.
    target.coordinator = Utils.findRequiredView(source, R.id.coordinator, "field 'coordinator'");
    target.shadow = Utils.findRequiredView(source, R.id.shadow, "field 'shadow'");
    target.fadeView = Utils.findRequiredView(source, R.id.fadeView, "field 'fadeView'");
    target.slidingLayer = Utils.findRequiredViewAsType(source, R.id.slidingLayer, "field 'slidingLayer'", SlidingLayer.class);
    target.titleButtonTextView = Utils.findRequiredViewAsType(source, R.id.titleButton, "field 'titleButtonTextView'", TextView.class);
    likeButtonView = Utils.findRequiredView(source, R.id.likeButton, "field 'likeButton' and method 'favoriteClick'");
    target.likeButton = likeButtonView;
    // DebouncingOnClickListener drops a second tap that arrives before the first is handled, so
    // favoriteClick is not run twice for a quick double tap.
    likeButtonView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The anonymous listener captures target, which is why unbind must remove it to stop the
        // view holding the fragment.
        target.favoriteClick();
      }
    });

    menuButtonView = Utils.findRequiredView(source, R.id.menu, "field 'menuButton' and method 'menuClick'");
    target.menuButton = menuButtonView;
    menuButtonView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.menuClick(v);
      }
    });

    target.likeIcon = Utils.findRequiredViewAsType(source, R.id.likeIcon, "field 'likeIcon'", ImageView.class);

    // The button is looked up untyped and then cast, so the untyped reference can stay in
    // buttonView for listener removal while the fragment gets the Button type.
    View view = Utils.findRequiredView(source, R.id.button, "field 'button' and method 'buttonClick'");
    target.button = Utils.castView(view, R.id.button, "field 'button'", Button.class);
    buttonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.buttonClick();
      }
    });

    target.iconImageButton = Utils.findRequiredViewAsType(source, R.id.iconImageButton, "field 'iconImageButton'", ImageView.class);
    target.shimmer = Utils.findRequiredViewAsType(source, R.id.shimmer, "field 'shimmer'", ProductProfileShimmer.class);
    target.freeShippingView = Utils.findRequiredView(source, R.id.freeShippingView, "field 'freeShippingView'");
    target.refuseReasonText = Utils.findRequiredViewAsType(source, R.id.refuseReasonText, "field 'refuseReasonText'", TextView.class);
    target.boostInfo = Utils.findRequiredViewAsType(source, R.id.countDown, "field 'boostInfo'", BoostCountDown.class);

    // The back button is only wired to click(); no fragment field receives it.
    backButtonView = Utils.findRequiredView(source, R.id.back_button, "method 'click'");
    backButtonView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click();
      }
    });
  }

  @Override
  public void unbind() {
    // Copied to a local before the field is nulled so the steps below can still clear the
    // fragment's fields.
    FragmentProductProfile target = this.target;
    // Guards against a second unbind; a null field is the only sign that the binding was already
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fragment's fields drops its references to views of the released hierarchy.
    target.recyclerView = null;
    target.toolbar = null;
    target.viewPager = null;
    target.indicator = null;
    target.appbar = null;
    target.coordinator = null;
    target.shadow = null;
    target.fadeView = null;
    target.slidingLayer = null;
    target.titleButtonTextView = null;
    target.likeButton = null;
    target.menuButton = null;
    target.likeIcon = null;
    target.button = null;
    target.iconImageButton = null;
    target.shimmer = null;
    target.freeShippingView = null;
    target.refuseReasonText = null;
    target.boostInfo = null;

    // Each listener is removed before its view reference is dropped; the constructor sets all four
    // of these fields, so none is null here.
    likeButtonView.setOnClickListener(null);
    likeButtonView = null;
    menuButtonView.setOnClickListener(null);
    menuButtonView = null;
    buttonView.setOnClickListener(null);
    buttonView = null;
    backButtonView.setOnClickListener(null);
    backButtonView = null;
  }
}
