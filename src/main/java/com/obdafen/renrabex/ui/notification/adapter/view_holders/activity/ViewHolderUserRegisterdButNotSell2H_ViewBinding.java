package com.obdafen.renrabex.ui.notification.adapter.view_holders.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ma.renrabex.R;

/**
 * Wires a ViewHolderUserRegisterdButNotSell2H to its inflated row. The constructor stores the icon
 * and title views in the holder and makes the clickable view call userClick through a debouncing
 * listener. unbind clears both fields and the listener, and it throws if it is called twice.
 */
public class ViewHolderUserRegisterdButNotSell2H_ViewBinding implements Unbinder {
  private ViewHolderUserRegisterdButNotSell2H target;

  private View clickableView;

  public ViewHolderUserRegisterdButNotSell2H_ViewBinding(ViewHolderUserRegisterdButNotSell2H target,
      View source) {
    this.target = target;

    View view;
    target.isReadIcon = Utils.findRequiredViewAsType(source, R.id.isReadIcon, "field 'isReadIcon'", ImageView.class);
    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.title, "field 'titleTextView'", TextView.class);
    // A required lookup: the layout must have this id, or binding fails with a message naming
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
    ViewHolderUserRegisterdButNotSell2H target = this.target;
    // target is cleared first, so a second unbind reaches this check and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.isReadIcon = null;
    target.titleTextView = null;

    clickableView.setOnClickListener(null);
    clickableView = null;
  }
}
