/*
 * Connects ViewHoderHeaderProd's headerProd field to the R.id.headerProd view in the given root
 * and clears it on unbind. The constructor throws if that view is missing or is not a TextView.
 */
package com.obdafen.renrabex.ui.feed.adapter.viewholders;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ma.renrabex.R;

public class ViewHoderHeaderProd_ViewBinding implements Unbinder {
  private ViewHoderHeaderProd target;

  @UiThread
  public ViewHoderHeaderProd_ViewBinding(ViewHoderHeaderProd target, View source) {
    this.target = target;

    target.headerProd = Utils.findRequiredViewAsType(source, R.id.headerProd, "field 'headerProd'", TextView.class);
  }

  @Override
  public void unbind() {
    ViewHoderHeaderProd target = this.target;
    // unbind may run only once; a second call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headerProd = null;
  }
}
