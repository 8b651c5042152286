/*
 * Connects ViewHolderStock to its layout. It binds the count text view by id and hooks the add and
 * remove views to addClick and removeClick through debounced click listeners. unbind, allowed
 * once, nulls the field and detaches both listeners.
 */
package com.obdafen.renrabex.ui.product_create_edit.adapter.view_holders;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ma.renrabex.R;

public class ViewHolderStock_ViewBinding implements Unbinder {
  private ViewHolderStock target;

  /**
   * These views only carry listeners, so they are kept here rather than on the holder, for unbind
   * to detach.
   */
  private View removeButtonView;
  private View addButtonView;

  public ViewHolderStock_ViewBinding(final ViewHolderStock target, View source) {
    this.target = target;

    target.stockTextView = Utils.findRequiredViewAsType(source, R.id.stockCount, "field 'stockTextView'", TextView.class);
    View view = Utils.findRequiredView(source, R.id.remove, "method 'removeClick'");
    removeButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.removeClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.add, "method 'addClick'");
    addButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.addClick();
      }
    });
  }

  @Override
  public void unbind() {
    ViewHolderStock target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.stockTextView = null;

    // Listeners are removed before the references are dropped, so taps no longer reach the holder.
    removeButtonView.setOnClickListener(null);
    removeButtonView = null;
    addButtonView.setOnClickListener(null);
    addButtonView = null;
  }
}
