/*
 * Binds the required viewPager view from the inflated layout into the fragment, throwing if the
 * view is missing or is not a CustomViewPager. unbind clears the field, and a second unbind throws
 * IllegalStateException because target is already null.
 */
package com.obdafen.renrabex.ui.login.register;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renrabex.baseutility.utils.CustomViewPager;

import ma.renrabex.R;

public class FragmentRegisterTabHost_ViewBinding implements Unbinder {
  private FragmentRegisterTabHost target;

  public FragmentRegisterTabHost_ViewBinding(FragmentRegisterTabHost target, View source) {
    this.target = target;

    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", CustomViewPager.class);
  }

  @Override
  public void unbind() {
    FragmentRegisterTabHost target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
  }
}
