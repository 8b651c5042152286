/*
 * Binds FragmentEditProduct's four view fields from an inflated layout and routes taps on the
 * modify and cancel views to updateClick and cancelClick. unbind reverses all of this and may be
 * called only once.
 */
package com.obdafen.renrabex.ui.product_create_edit;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renrabex.baseutility.utils.Button;

import ma.renrabex.R;

public class FragmentEditProduct_ViewBinding implements Unbinder {
  private FragmentEditProduct target;

  private View modifyView;

  private View cancelButtonView;

  public FragmentEditProduct_ViewBinding(final FragmentEditProduct target, View source) {
    this.target = target;

    View view;
    // findRequiredView and its variants throw when the id is missing from the layout, and the
    // description string names the field or method in that error.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.modify, "field 'modify' and method 'updateClick'");
    target.modify = Utils.castView(view, R.id.modify, "field 'modify'", Button.class);
    // The clicked view is kept so unbind can detach its listener.
    modifyView = view;
    // DebouncingOnClickListener drops rapid repeat taps, so a double tap does not call updateClick
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.updateClick();
      }
    });
    target.titleButton = Utils.findRequiredView(source, R.id.titleButton, "field 'titleButton'");
    target.titleErrorTextView = Utils.findRequiredViewAsType(source, R.id.titleError, "field 'titleErrorTextView'", TextView.class);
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
    FragmentEditProduct target = this.target;
    // A second unbind throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.modify = null;
    target.titleButton = null;
    target.titleErrorTextView = null;

    modifyView.setOnClickListener(null);
    modifyView = null;
    cancelButtonView.setOnClickListener(null);
    cancelButtonView = null;
  }
}
