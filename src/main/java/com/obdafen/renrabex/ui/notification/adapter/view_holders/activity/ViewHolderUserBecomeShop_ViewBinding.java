/*
 * Binds a ViewHolderUserBecomeShop. It assigns the read icon from R.id.isReadIcon and wires a
 * debounced click on R.id.view to userClick(). unbind() clears both and throws if called again.
 */
package com.obdafen.renrabex.ui.notification.adapter.view_holders.activity;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ma.renrabex.R;

public class   ViewHolderUserBecomeShop_ViewBinding implements Unbinder {
  private ViewHolderUserBecomeShop target;

  private View clickView;

  public ViewHolderUserBecomeShop_ViewBinding(final ViewHolderUserBecomeShop target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the view is missing or is not an ImageView.
    target.isReadIcon = Utils.findRequiredViewAsType(source, R.id.isReadIcon, "field 'isReadIcon'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.view, "method 'userClick'");
    clickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.userClick();
      }
    });
  }

  @Override
  public void unbind() {
    ViewHolderUserBecomeShop target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.isReadIcon = null;

    // Removing the listener drops the anonymous class's reference to the holder.
    clickView.setOnClickListener(null);
    clickView = null;
  }
}
