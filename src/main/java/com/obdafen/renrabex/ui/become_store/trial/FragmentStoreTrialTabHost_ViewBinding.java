/*
 * Binds the trial host's navigation bar, pager, indicator and two arrow views into its fields. It
 * also attaches click handlers to four views: both arrows, the more button and the main button.
 * unbind clears those fields and removes the handlers.
 */
package com.obdafen.renrabex.ui.become_store.trial;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renrabex.baseutility.utils.CustomViewPager;
import com.obdafen.renrabex.ui.common.views.navigation_bar.DefaultNavigationBar;

import ma.renrabex.R;

import me.relex.circleindicator.CircleIndicator;

public class FragmentStoreTrialTabHost_ViewBinding implements Unbinder {
  private FragmentStoreTrialTabHost target;

  /**
   * These four view references are kept so their listeners can be removed in unbind after target
   * has been cleared.
   */
  private View leftButtonView;

  private View rightButtonView;

  private View moreButtonView;

  private View becomeStoreButtonView;

  public FragmentStoreTrialTabHost_ViewBinding(final FragmentStoreTrialTabHost target, View source) {
    this.target = target;

    View view;
    target.navigation = Utils.findRequiredViewAsType(source, R.id.navigation, "field 'navigation'", DefaultNavigationBar.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", CustomViewPager.class);
    target.indicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'indicator'", CircleIndicator.class);
    // Each arrow view serves as both a field and a click source, so the same view is stored in two
    // places.
    view = Utils.findRequiredView(source, R.id.leftBtn_info, "field 'leftBtn_info' and method 'leftBtnClick'");
    target.leftBtn_info = view;
    leftButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.leftBtnClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.rightBtn_info, "field 'rightBtn_info' and method 'rightBtnClick'");
    target.rightBtn_info = view;
    rightButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.rightBtnClick();
      }
    });
    // moreButton and button have no field on the fragment. They are looked up only to attach
    // clicks, yet the lookup still fails if either id is missing from the layout.
    view = Utils.findRequiredView(source, R.id.moreButton, "method 'moreClick'");
    moreButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.moreClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.button, "method 'becomeStopClick'");
    becomeStoreButtonView = view;
    // Debounced like the others: clicks that arrive before the listener's posted re-enable has run
    // are dropped, so a quick double tap opens the creation screen only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.becomeStopClick();
      }
    });
  }

  @Override
  public void unbind() {
    // Throws if unbind is called a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.navigation = null;
    target.viewPager = null;
    target.indicator = null;
    target.leftBtn_info = null;
    target.rightBtn_info = null;
    target = null;

    // The listeners are removed so these views stop referencing the fragment through their
    // handlers.
    leftButtonView.setOnClickListener(null);
    leftButtonView = null;
    rightButtonView.setOnClickListener(null);
    rightButtonView = null;
    moreButtonView.setOnClickListener(null);
    moreButtonView = null;
    becomeStoreButtonView.setOnClickListener(null);
    becomeStoreButtonView = null;
  }
}
