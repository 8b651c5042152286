/*
 * Wires the description holder's fields to views found in the item layout and routes taps on the
 * expand and collapse buttons to expandClick and collapseClick through debounced click listeners.
 * unbind clears the holder's fields and the listeners, and may run only once.
 */
package com.obdafen.renrabex.ui.product_profile.adapter.view_holders;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obdafen.renrabex.ui.common.views.ExpandableTextView;

import ma.renrabex.R;

public class ViewHoderDescriptionProduct_ViewBinding implements Unbinder {
  private ViewHoderDescriptionProduct target;

  /**
   * The button views are kept here as well as on the holder, so unbind can still detach their
   * listeners after the holder's fields are nulled.
   */
  private View viewButtonToggle;

  private View viewButtonToggleCollapse;

  public ViewHoderDescriptionProduct_ViewBinding(final ViewHoderDescriptionProduct target,
      View source) {
    this.target = target;

    View view;
    // Each required lookup throws an exception naming the field if the view is missing, so the
    // layout must contain every id used here.
    target.expandableTextView = Utils.findRequiredViewAsType(source, R.id.expandableTextView, "field 'expandableTextView'", ExpandableTextView.class);
    view = Utils.findRequiredView(source, R.id.button_toggle, "field 'button_toggle' and method 'expandClick'");
    target.button_toggle = view;
    viewButtonToggle = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.expandClick();
      }
    });
    target.gradientBg = Utils.findRequiredView(source, R.id.gradientBg, "field 'gradientBg'");
    view = Utils.findRequiredView(source, R.id.button_toggle_collapse, "field 'button_toggle_collapse' and method 'collapseClick'");
    target.button_toggle_collapse = view;
    viewButtonToggleCollapse = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.collapseClick();
      }
    });
  }

  @Override
  public void unbind() {
    ViewHoderDescriptionProduct target = this.target;
    // A second call throws, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.expandableTextView = null;
    target.button_toggle = null;
    target.gradientBg = null;
    target.button_toggle_collapse = null;

    viewButtonToggle.setOnClickListener(null);
    viewButtonToggle = null;
    viewButtonToggleCollapse.setOnClickListener(null);
    viewButtonToggleCollapse = null;
  }
}
