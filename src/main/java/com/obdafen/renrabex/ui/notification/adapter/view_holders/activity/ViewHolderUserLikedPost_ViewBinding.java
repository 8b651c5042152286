/*
 * Binds a ViewHolderUserLikedPost. The avatar, title and read icon views are looked up and stored
 * on the holder, and a debounced listener on R.id.view forwards clicks to userClick(). unbind()
 * undoes this once and throws on a repeat call.
 */
package com.obdafen.renrabex.ui.notification.adapter.view_holders.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ma.renrabex.R;

public class ViewHolderUserLikedPost_ViewBinding implements Unbinder {
  private ViewHolderUserLikedPost target;

  /**
   * Held so the listener can be removed in unbind().
   */
  private View clickView;

  public ViewHolderUserLikedPost_ViewBinding(final ViewHolderUserLikedPost target, View source) {
    this.target = target;

    View view;
    target.avatarImageView = Utils.findRequiredViewAsType(source, R.id.avatar, "field 'avatarImageView'", ImageView.class);
    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.title, "field 'titleTextView'", TextView.class);
    target.isReadIcon = Utils.findRequiredViewAsType(source, R.id.isReadIcon, "field 'isReadIcon'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.view, "method 'userClick'");
    clickView = view;
    // DebouncingOnClickListener filters out rapid repeat taps before calling doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.userClick();
      }
    });
  }

  @Override
  public void unbind() {
    ViewHolderUserLikedPost target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.avatarImageView = null;
    target.titleTextView = null;
    target.isReadIcon = null;

    // Clearing the listener releases the captured target.
    clickView.setOnClickListener(null);
    clickView = null;
  }
}
