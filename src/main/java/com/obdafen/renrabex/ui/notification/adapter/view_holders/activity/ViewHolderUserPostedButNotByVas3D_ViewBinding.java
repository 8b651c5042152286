package com.obdafen.renrabex.ui.notification.adapter.view_holders.activity;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ma.renrabex.R;

/**
 * Connects a ViewHolderUserPostedButNotByVas3D to its row. The constructor looks up the icon view
 * and the clickable view, assigns the icon to the holder, and forwards debounced clicks to
 * userClick. unbind clears the holder's field and detaches the click listener, and it may run only
 * once.
 */
public class ViewHolderUserPostedButNotByVas3D_ViewBinding implements Unbinder {
  private ViewHolderUserPostedButNotByVas3D target;

  private View clickableView;

  public ViewHolderUserPostedButNotByVas3D_ViewBinding(ViewHolderUserPostedButNotByVas3D target,
      View source) {
    this.target = target;

    View view;
    target.isReadIcon = Utils.findRequiredViewAsType(source, R.id.isReadIcon, "field 'isReadIcon'", ImageView.class);
    // Fails with an error naming userClick if the layout lacks this id.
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
    ViewHolderUserPostedButNotByVas3D target = this.target;
    // target is nulled first, so this check rejects a repeated unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.isReadIcon = null;

    clickableView.setOnClickListener(null);
    clickableView = null;
  }
}
