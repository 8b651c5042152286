/*
 * Connects ViewHolderStorePhone to its layout: it finds phoneNumber and stores it in the holder's
 * field, and it wires clicks on the root view to itemClick.
 */
package com.obdafen.renrabex.ui.store.about.adapter.view_holders;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ma.renrabex.R;

public class ViewHolderStorePhone_ViewBinding implements Unbinder {
  private ViewHolderStorePhone target;

  private View rootView;

  public ViewHolderStorePhone_ViewBinding(final ViewHolderStorePhone target, View source) {
    this.target = target;

    View view;
    target.phoneTextView = Utils.findRequiredViewAsType(source, R.id.phoneNumber, "field 'phoneTextView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.root, "method 'itemClick'");
    rootView = view;
    // DebouncingOnClickListener filters out rapid repeat taps before it calls itemClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.itemClick();
      }
    });
  }

  @Override
  public void unbind() {
    ViewHolderStorePhone target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // A second unbind call throws, because target is nulled on the first call.
    this.target = null;

    target.phoneTextView = null;

    // rootView is kept only so that unbind can remove the click listener, which also drops the
    // listener's reference to target.
    rootView.setOnClickListener(null);
    rootView = null;
  }
}
