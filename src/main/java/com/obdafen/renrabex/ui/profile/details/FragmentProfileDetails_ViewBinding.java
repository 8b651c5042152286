/*
 * Binds FragmentProfileDetails' recyclerView and navigationBar fields to views found by id in the
 * inflated layout, and sets them back to null on unbind. A missing view or one of the wrong type
 * makes binding fail at once. unbind can run only once, because it clears target and a repeated
 * call throws.
 */
package com.obdafen.renrabex.ui.profile.details;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obdafen.renrabex.ui.common.views.navigation_bar.DefaultNavigationBar;

import ma.renrabex.R;

public class FragmentProfileDetails_ViewBinding implements Unbinder {
  private FragmentProfileDetails target;

  public FragmentProfileDetails_ViewBinding(FragmentProfileDetails target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.navigationBar = Utils.findRequiredViewAsType(source, R.id.navigation, "field 'navigationBar'", DefaultNavigationBar.class);
  }

  @Override
  public void unbind() {
    FragmentProfileDetails target = this.target;
    // A null target means the bindings were already cleared, so a second unbind fails loudly.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.navigationBar = null;
  }
}
