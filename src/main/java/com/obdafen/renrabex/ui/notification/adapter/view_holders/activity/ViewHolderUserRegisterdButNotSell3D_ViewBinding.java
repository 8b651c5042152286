package com.obdafen.renrabex.ui.notification.adapter.view_holders.activity;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ma.renrabex.R;

/**
 * Binds a ViewHolderUserRegisterdButNotSell3D to its row. The constructor finds the icon and the
 * clickable view, assigns the icon to the holder, and routes debounced clicks to userClick. unbind
 * clears the holder's field and detaches the click listener, and it can run only once.
 */
public class ViewHolderUserRegisterdButNotSell3D_ViewBinding implements Unbinder {
  private ViewHolderUserRegisterdButNotSell3D target;

  private View clickableView;

  public ViewHolderUserRegisterdButNotSell3D_ViewBinding(ViewHolderUserRegisterdButNotSell3D target,
      View source) {
    this.target = target;

    View view;
    target.isReadIcon = Utils.findRequiredViewAsType(source, R.id.isReadIcon, "field 'isReadIcon'", ImageView.class);
    // Fails at bind time with an error naming userClick if the layout has no view with this id.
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
    ViewHolderUserRegisterdButNotSell3D target = this.target;
    // The first unbind nulls target, so any later call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.isReadIcon = null;

    clickableView.setOnClickListener(null);
    clickableView = null;
  }
}
