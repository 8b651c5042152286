/*
 * Binds the search screen's RecyclerView and EditText by id, and routes the cancel and clear
 * buttons to cancelClick and clearClick. unbind releases all of these references and detaches the
 * two click listeners.
 */
package com.obdafen.renrabex.ui.filter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ma.renrabex.R;

public class FragmentSearch_ViewBinding implements Unbinder {
  private FragmentSearch target;

  private View cancelButtonView;

  private View clearButtonView;

  public FragmentSearch_ViewBinding(FragmentSearch target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.editText = Utils.findRequiredViewAsType(source, R.id.editSearch, "field 'editText'", EditText.class);
    view = Utils.findRequiredView(source, R.id.cancelButton, "method 'cancelClick'");
    cancelButtonView = view;
    // The debouncing listener drops rapid repeat clicks before calling the fragment.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.cancelClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.clearButton, "method 'clearClick'");
    clearButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.clearClick();
      }
    });
  }

  @Override
  public void unbind() {
    FragmentSearch target = this.target;
    // A second unbind throws, because the target reference is cleared the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.editText = null;

    cancelButtonView.setOnClickListener(null);
    cancelButtonView = null;
    clearButtonView.setOnClickListener(null);
    clearButtonView = null;
  }
}
