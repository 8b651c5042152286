/*
 * Binds ViewHolderFacebookUserJoined to its layout. It assigns the avatar, read icon and title
 * views into the holder's fields, and routes debounced clicks on R.id.view to userClick. unbind
 * clears all three fields and the click listener, and a repeated unbind throws
 * IllegalStateException.
 */
package com.obdafen.renrabex.ui.notification.adapter.view_holders.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ma.renrabex.R;

public class ViewHolderFacebookUserJoined_ViewBinding implements Unbinder {
  private ViewHolderFacebookUserJoined target;

  private View userClickView;

  public ViewHolderFacebookUserJoined_ViewBinding(final ViewHolderFacebookUserJoined target,
                                           View source) {
    this.target = target;

    // The lookups throw if an id is missing or the view's type does not match the field.
    target.avatarImageView = Utils.findRequiredViewAsType(source, R.id.avatar, "field 'avatarImageView'", ImageView.class);
    target.isReadIcon = Utils.findRequiredViewAsType(source, R.id.isReadIcon, "field 'isReadIcon'", ImageView.class);
    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.title, "field 'titleTextView'", TextView.class);
    userClickView = Utils.findRequiredView(source, R.id.view, "method 'userClick'");
    userClickView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.userClick();
      }
    });
  }

  @Override
  public void unbind() {
    ViewHolderFacebookUserJoined target = this.target;
    // The target is cleared on the first unbind, which makes the binding single-use.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.avatarImageView = null;
    target.isReadIcon = null;
    target.titleTextView = null;

    // Detaching the listener stops the view from keeping the holder reachable.
    userClickView.setOnClickListener(null);
    userClickView = null;
  }
}
