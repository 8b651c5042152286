/*
 * Wires a ViewHolderUserVasExpired to its layout. Required views for the product image, read icon
 * and title are assigned into the holder. Two click targets are then hooked: viewStatistics goes
 * to userClick and boost goes to boostClick. Each click view is kept in its own field so that
 * unbind can detach its listener. unbind runs once and throws on any later call.
 */
package com.obdafen.renrabex.ui.notification.adapter.view_holders.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ma.renrabex.R;

public class ViewHolderUserVasExpired_ViewBinding implements Unbinder {

  private ViewHolderUserVasExpired target;

  private View userClickView;

  private View boostClickView;

  public ViewHolderUserVasExpired_ViewBinding(final ViewHolderUserVasExpired target, View source) {
    this.target = target;

    View view;
    target.imageProduct = Utils.findRequiredViewAsType(source, R.id.imageProduct, "field 'imageProduct'", ImageView.class);
    target.isReadIcon = Utils.findRequiredViewAsType(source, R.id.isReadIcon, "field 'isReadIcon'", ImageView.class);
    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.title, "field 'titleTextView'", TextView.class);
    // Clicks pass through a debouncing listener, which suppresses rapid repeated taps before
    // calling into the holder.
    view = Utils.findRequiredView(source, R.id.viewStatistics, "method 'userClick'");
    userClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.userClick();
      }
    });
    // The same local is reused for the second target; the field assignment keeps each view
    // separately for unbind.
    view = Utils.findRequiredView(source, R.id.boost, "method 'boostClick'");
    boostClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.boostClick();
      }
    });
  }

  @Override
  public void unbind() {
    ViewHolderUserVasExpired target = this.target;
    // A null target means unbind already ran, so a repeat call fails loudly.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageProduct = null;
    target.isReadIcon = null;
    target.titleTextView = null;

    userClickView.setOnClickListener(null);
    userClickView = null;
    boostClickView.setOnClickListener(null);
    boostClickView = null;
  }
}
