/*
 * Connects FragmentSearchMySellingProducts to its layout. The constructor looks up each required
 * view under the given root and stores it in the fragment's fields. It attaches debounced click
 * listeners that call clearClick and cancelClick. unbind reverses all of this and may run only
 * once.
 */
package com.obdafen.renrabex.ui.selling.search;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ma.renrabex.R;

public class FragmentSearchMySellingProducts_ViewBinding implements Unbinder {
  private FragmentSearchMySellingProducts target;

  /**
   * These references are kept only so unbind can detach the click listeners later.
   */
  private View clearButtonView;
  private View cancelButtonView;

  public FragmentSearchMySellingProducts_ViewBinding(final FragmentSearchMySellingProducts target,
      View source) {
    this.target = target;

    View view = source;
    // A required lookup throws IllegalStateException naming the field when the id is missing from
    // the layout, so layout and fields must stay in step.
    target.editText = Utils.findRequiredViewAsType(view, R.id.editSearch, "field 'editText'", EditText.class);
    target.loading_view = Utils.findRequiredView(view, R.id.loading_view, "field 'loading_view'");
    view = Utils.findRequiredView(view, R.id.clearButton, "field 'clearButton' and method 'clearClick'");
    target.clearButton = view;
    clearButtonView = view;
    // The debouncing listener ignores repeat clicks that arrive before it re-enables itself, so a
    // quick double tap clears the field once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clearClick();
      }
    });
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.emptyView, "field 'emptyView'", TextView.class);
    // The cancel button is bound only for its click method. The fragment has no field for it.
    view = Utils.findRequiredView(source, R.id.cancelButton, "method 'cancelClick'");
    cancelButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cancelClick();
      }
    });
  }

  @Override
  public void unbind() {
    FragmentSearchMySellingProducts target = this.target;
    // A second unbind call throws, so the owner must call it exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editText = null;
    target.loading_view = null;
    target.clearButton = null;
    target.emptyView = null;

    // Detaching the listeners stops a later click from calling into a fragment whose views are
    // already null.
    clearButtonView.setOnClickListener(null);
    clearButtonView = null;
    cancelButtonView.setOnClickListener(null);
    cancelButtonView = null;
  }
}
