/*
 * Connects FragmentVasIntroTabHost's view fields to the inflated layout and sends img4 clicks to
 * its onclick. unbind reverses this, nulling every field and removing the click listener; a second
 * unbind throws.
 */
package com.obdafen.renrabex.ui.vas_intro;

import android.support.annotation.CallSuper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obdafen.renrabex.ui.common.views.vas_intro.WalletIntro;

import ma.renrabex.R;

public class FragmentVasIntroTabHost_ViewBinding implements Unbinder {
  private FragmentVasIntroTabHost target;

  /**
   * img4's view is kept apart from target so unbind can still detach its listener after the
   * target's fields are nulled.
   */
  private View img4View;

  /**
   * Every lookup is required: a missing id or a view of the wrong type throws here, with the
   * quoted field description in the message.
   */
  public FragmentVasIntroTabHost_ViewBinding(final FragmentVasIntroTabHost target, View source) {
    this.target = target;

    View view;
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewPager'", ViewPager.class);
    target.img1 = Utils.findRequiredViewAsType(source, R.id.img1, "field 'img1'", ImageView.class);
    target.img2 = Utils.findRequiredViewAsType(source, R.id.img2, "field 'img2'", ImageView.class);
    target.img3 = Utils.findRequiredViewAsType(source, R.id.img3, "field 'img3'", ImageView.class);
    // img4 is both a bound field and the only click target. Its clicks run onclick through a
    // DebouncingOnClickListener, which drops rapid repeat taps.
    view = Utils.findRequiredView(source, R.id.img4, "field 'img4' and method 'onclick'");
    target.img4 = Utils.castView(view, R.id.img4, "field 'img4'", ImageView.class);
    img4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p_doClick_0) {
        target.onclick();
      }
    });
    target.btn1 = Utils.findRequiredView(source, R.id.btn1, "field 'btn1'");
    target.btn2 = Utils.findRequiredView(source, R.id.btn2, "field 'btn2'");
    target.btn3 = Utils.findRequiredView(source, R.id.btn3, "field 'btn3'");
    target.btn4 = Utils.findRequiredView(source, R.id.btn4, "field 'btn4'");
    target.whiteBg = Utils.findRequiredView(source, R.id.whiteBg, "field 'whiteBg'");
    target.walletIntro = Utils.findRequiredViewAsType(source, R.id.walletIntro, "field 'walletIntro'", WalletIntro.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentVasIntroTabHost target = this.target;
    // A null target marks bindings already cleared, so a repeated unbind fails loudly instead of
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewPager = null;
    target.img1 = null;
    target.img2 = null;
    target.img3 = null;
    target.img4 = null;
    target.btn1 = null;
    target.btn2 = null;
    target.btn3 = null;
    target.btn4 = null;
    target.whiteBg = null;
    target.walletIntro = null;

    // Clearing the listener drops the view's reference to the anonymous class, which holds target.
    img4View.setOnClickListener(null);
    img4View = null;
  }
}
