/*
 * Wires a ViewHolderUserPostedButNotByVas12D to its inflated row. The constructor finds the two
 * image views and the clickable view by id, stores them in the holder's fields, and sends clicks
 * to userClick through a debouncing listener. unbind undoes this once, clearing those fields and
 * the click listener.
 */
package com.obdafen.renrabex.ui.notification.adapter.view_holders.activity;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ma.renrabex.R;

public class ViewHolderUserPostedButNotByVas12D_ViewBinding implements Unbinder {
  private ViewHolderUserPostedButNotByVas12D target;

  private View clickableView;

  public ViewHolderUserPostedButNotByVas12D_ViewBinding(ViewHolderUserPostedButNotByVas12D target,
      View source) {
    this.target = target;

    View view;
    target.isReadIcon = Utils.findRequiredViewAsType(source, R.id.isReadIcon, "field 'isReadIcon'", ImageView.class);
    target.imageProduct = Utils.findRequiredViewAsType(source, R.id.imageProduct, "field 'imageProduct'", ImageView.class);
    // A required lookup: if the layout has no view with this id, the call fails with an error that
    // quotes the description string.
    view = Utils.findRequiredView(source, R.id.view, "method 'userClick'");
    clickableView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.userClick();
      }
    });
  }

  @Override
  public void unbind() {
    ViewHolderUserPostedButNotByVas12D target = this.target;
    // A second unbind throws, because the first one nulled target before it cleared anything else.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.isReadIcon = null;
    target.imageProduct = null;

    clickableView.setOnClickListener(null);
    clickableView = null;
  }
}
