/*
 * Finds the five views NoConnectionTopView uses by id in its inflated layout and assigns them to
 * its fields. Each lookup throws if the id is missing, and the typed lookups also check the view
 * class. unbind nulls all five fields and throws if it is called a second time.
 */
package com.obdafen.renrabex.ui.common.views;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ma.renrabex.R;

import net.cachapa.expandablelayout.ExpandableLayout;

public class NoConnectionTopView_ViewBinding implements Unbinder {
  private NoConnectionTopView target;

  public NoConnectionTopView_ViewBinding(NoConnectionTopView target, View source) {
    this.target = target;

    target.connectionView = Utils.findRequiredViewAsType(source, R.id.connectionView, "field 'connectionView'", ExpandableLayout.class);
    // The color views and the spinner are plain View fields, so their lookups make no type check.
    target.conectedColor = Utils.findRequiredView(source, R.id.conectedColor, "field 'conectedColor'");
    target.disconectedColor = Utils.findRequiredView(source, R.id.disconectedColor, "field 'disconectedColor'");
    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.titleInfo, "field 'titleTextView'", TextView.class);
    target.loading = Utils.findRequiredView(source, R.id.loadingSpin, "field 'loading'");
  }

  @Override
  public void unbind() {
    NoConnectionTopView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.connectionView = null;
    target.conectedColor = null;
    target.disconectedColor = null;
    target.titleTextView = null;
    target.loading = null;
  }
}
