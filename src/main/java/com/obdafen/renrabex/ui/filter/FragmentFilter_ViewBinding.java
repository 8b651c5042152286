/*
 * Links the filter screen's views and buttons to the fragment. Four view fields are looked up and
 * type-checked by id. The apply, back and reset buttons get debounced click listeners that call
 * applyFilterClick, backClick and resetClick. unbind clears the fields, removes the listeners and
 * drops the stored button views, and it may run only once.
 */
package com.obdafen.renrabex.ui.filter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renrabex.baseutility.utils.Button;

import ma.renrabex.R;

public class FragmentFilter_ViewBinding implements Unbinder {
  private FragmentFilter target;

  /**
   * The button views are kept here so unbind can remove their click listeners.
   */
  private View backButtonView;

  private View applyFilterView;

  private View resetView;

  public FragmentFilter_ViewBinding(final FragmentFilter target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.titleButton = Utils.findRequiredView(source, R.id.titleButton, "field 'titleButton'");
    target.titleErrorTextView = Utils.findRequiredViewAsType(source, R.id.titleError, "field 'titleErrorTextView'", TextView.class);
    // The apply view is both a field and a click target, so it is found once and then cast to the
    // custom Button type. Its description names both uses in the error raised if the id is
    // missing.
    view = Utils.findRequiredView(source, R.id.applyFilter, "field 'applyFilterButton' and method 'applyFilterClick'");
    target.applyFilterButton = Utils.castView(view, R.id.applyFilter, "field 'applyFilterButton'", Button.class);
    applyFilterView = view;
    // The debouncing listener drops repeated clicks in quick succession, so a fast double tap on
    // apply triggers applyFilterClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.applyFilterClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.back_button, "method 'backClick'");
    backButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.backClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.reset, "method 'resetClick'");
    resetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.resetClick();
      }
    });
  }

  @Override
  public void unbind() {
    FragmentFilter target = this.target;
    // A null target marks a finished unbind, so a second call throws before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.titleButton = null;
    target.titleErrorTextView = null;
    target.applyFilterButton = null;

    applyFilterView.setOnClickListener(null);
    applyFilterView = null;
    backButtonView.setOnClickListener(null);
    backButtonView = null;
    resetView.setOnClickListener(null);
    resetView = null;
  }
}
