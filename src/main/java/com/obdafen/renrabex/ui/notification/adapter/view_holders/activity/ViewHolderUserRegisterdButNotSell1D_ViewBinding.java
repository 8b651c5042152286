package com.obdafen.renrabex.ui.notification.adapter.view_holders.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ma.renrabex.R;

/**
 * Connects a ViewHolderUserRegisterdButNotSell1D to its row. The constructor looks up the icon and
 * title views, assigns them to the holder, and forwards debounced clicks on the clickable view to
 * userClick. unbind nulls both fields and removes the click listener, and it may run only once.
 */
public class ViewHolderUserRegisterdButNotSell1D_ViewBinding implements Unbinder {
  private ViewHolderUserRegisterdButNotSell1D target;

  private View clickableView;

  public ViewHolderUserRegisterdButNotSell1D_ViewBinding(ViewHolderUserRegisterdButNotSell1D target,
      View source) {
    this.target = target;

    View view;
    target.isReadIcon = Utils.findRequiredViewAsType(source, R.id.isReadIcon, "field 'isReadIcon'", ImageView.class);
    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.title, "field 'titleTextView'", TextView.class);
    // If the layout lacks this id, binding fails with an error naming userClick.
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
    ViewHolderUserRegisterdButNotSell1D target = this.target;
    // target was nulled by the first unbind, so this check rejects a repeated call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.isReadIcon = null;
    target.titleTextView = null;

    clickableView.setOnClickListener(null);
    clickableView = null;
  }
}
