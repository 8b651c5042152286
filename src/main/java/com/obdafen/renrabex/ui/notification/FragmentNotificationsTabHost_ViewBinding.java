/*
 * Connects a notifications tab host to its layout. The constructor finds the view pager, tab strip
 * and filter view in the source view, assigns them to the host's fields, and sends clicks on the
 * filter view to menuClick. unbind may run only once; it clears those fields and the click
 * listener.
 */
package com.obdafen.renrabex.ui.notification;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renrabex.baseutility.strip_page.PagerSlidingTabStrip;

import ma.renrabex.R;

public class FragmentNotificationsTabHost_ViewBinding implements Unbinder {
  private FragmentNotificationsTabHost target;

  /**
   * Kept separately so unbind can still remove the click listener after the target's field has
   * been nulled.
   */
  private View filterView;

  public FragmentNotificationsTabHost_ViewBinding(final FragmentNotificationsTabHost target,
      View source) {
    this.target = target;

    View view;
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewPager'", ViewPager.class);
    target.slidingTabStrip = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'slidingTabStrip'", PagerSlidingTabStrip.class);
    view = Utils.findRequiredView(source, R.id.filter, "field 'menuView' and method 'menuClick'");
    target.menuView = view;
    filterView = view;
    // The debouncing listener drops a repeated click that arrives before the previous one has
    // finished dispatching.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.menuClick();
      }
    });
  }

  @Override
  public void unbind() {
    FragmentNotificationsTabHost target = this.target;
    // A second call fails here instead of touching the released views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewPager = null;
    target.slidingTabStrip = null;
    target.menuView = null;

    filterView.setOnClickListener(null);
    filterView = null;
  }
}
