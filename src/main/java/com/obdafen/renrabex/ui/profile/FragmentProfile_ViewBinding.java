/*
 * Binds FragmentProfile's recyclerView and navigationBar fields to views found by id in the
 * inflated layout, and clears them again on unbind. findRequiredViewAsType fails at bind time if a
 * view is missing or has the wrong type. unbind works once; a second call throws because target is
 * already null.
 */
package com.obdafen.renrabex.ui.profile;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obdafen.renrabex.ui.profile.views.ProfileNavigationBar;

import ma.renrabex.R;

public class FragmentProfile_ViewBinding implements Unbinder {
  private FragmentProfile target;

  public FragmentProfile_ViewBinding(FragmentProfile target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.navigationBar = Utils.findRequiredViewAsType(source, R.id.navigation, "field 'navigationBar'", ProfileNavigationBar.class);
  }

  @Override
  public void unbind() {
    FragmentProfile target = this.target;
    // A null target means unbind already ran, so a repeated call fails instead of passing
    // silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.navigationBar = null;
  }
}
