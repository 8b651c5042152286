package com.obdafen.renrabex.ui.notification.adapter.view_holders.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ma.renrabex.R;

/**
 * Binds a ViewHolderUserRegisterdButNotSell10Min to its inflated row. The constructor fills the
 * holder's icon and title fields by id and routes clicks on the clickable view to userClick with
 * debouncing. unbind clears both fields and the click listener, and a second call throws.
 */
public class ViewHolderUserRegisterdButNotSell10Min_ViewBinding implements Unbinder {
  private ViewHolderUserRegisterdButNotSell10Min target;

  private View clickableView;

  public ViewHolderUserRegisterdButNotSell10Min_ViewBinding(
      ViewHolderUserRegisterdButNotSell10Min target, View source) {
    this.target = target;

    View view;
    target.isReadIcon = Utils.findRequiredViewAsType(source, R.id.isReadIcon, "field 'isReadIcon'", ImageView.class);
    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.title, "field 'titleTextView'", TextView.class);
    // A required lookup: a layout without this id fails at bind time with a message naming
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
    ViewHolderUserRegisterdButNotSell10Min target = this.target;
    // The first unbind nulls target, so a repeated call reaches this check and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.isReadIcon = null;
    target.titleTextView = null;

    clickableView.setOnClickListener(null);
    clickableView = null;
  }
}
