package com.obdafen.renrabex.ui.notification.adapter.view_holders.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ma.renrabex.R;

/**
 * Binds a ViewHolderUserPostedButNotByVas7D to its inflated row. The constructor fills the
 * holder's icon and title fields by id and hooks the clickable view to userClick through a
 * debouncing listener. unbind clears both fields and removes the listener, and a repeated call
 * throws.
 */
public class ViewHolderUserPostedButNotByVas7D_ViewBinding implements Unbinder {
  private ViewHolderUserPostedButNotByVas7D target;

  private View clickableView;

  public ViewHolderUserPostedButNotByVas7D_ViewBinding(ViewHolderUserPostedButNotByVas7D target,
      View source) {
    this.target = target;

    View view;
    target.isReadIcon = Utils.findRequiredViewAsType(source, R.id.isReadIcon, "field 'isReadIcon'", ImageView.class);
    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.title, "field 'titleTextView'", TextView.class);
    // A required lookup, so a layout without this id fails at bind time with a message naming
    // userClick.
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
    ViewHolderUserPostedButNotByVas7D target = this.target;
    // The first unbind sets target to null, so any later call lands here and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.isReadIcon = null;
    target.titleTextView = null;

    clickableView.setOnClickListener(null);
    clickableView = null;
  }
}
