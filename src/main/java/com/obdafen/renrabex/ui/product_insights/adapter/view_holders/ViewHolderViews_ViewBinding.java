/*
 * Connects a ViewHolderViews to its layout. Five views are looked up by id into the holder fields,
 * and the view with id button gets a debounced listener that calls clickBtn. unbind clears target
 * first, so a second call throws IllegalStateException, and then it clears the fields and detaches
 * the listener.
 */
package com.obdafen.renrabex.ui.product_insights.adapter.view_holders;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ma.renrabex.R;

public class ViewHolderViews_ViewBinding implements Unbinder {
  private ViewHolderViews target;

  private View buttonView;

  public ViewHolderViews_ViewBinding(ViewHolderViews target, View source) {
    this.target = target;

    View view;
    target.viewToday = Utils.findRequiredViewAsType(source, R.id.viewToday, "field 'viewToday'", TextView.class);
    target.viewsCount = Utils.findRequiredViewAsType(source, R.id.views, "field 'viewsCount'", TextView.class);
    target.locked = Utils.findRequiredView(source, R.id.locked, "field 'locked'");
    target.contentView = Utils.findRequiredView(source, R.id.contentView, "field 'contentView'");
    target.TextBtn = Utils.findRequiredViewAsType(source, R.id.TextBtn, "field 'TextBtn'", TextView.class);
    // The button view is kept in a field only so that unbind can remove its listener; every lookup
    // here is required and fails with the named field or method if its id is missing.
    view = Utils.findRequiredView(source, R.id.button, "method 'clickBtn'");
    buttonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickBtn();
      }
    });
  }

  @Override
  public void unbind() {
    ViewHolderViews target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewToday = null;
    target.viewsCount = null;
    target.locked = null;
    target.contentView = null;
    target.TextBtn = null;

    buttonView.setOnClickListener(null);
    buttonView = null;
  }
}
