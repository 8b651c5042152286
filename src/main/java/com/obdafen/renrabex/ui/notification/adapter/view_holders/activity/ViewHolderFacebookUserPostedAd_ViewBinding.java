/*
 * Binds ViewHolderFacebookUserPostedAd to its layout. It assigns the avatar, read icon and title
 * views into the holder's package-private fields, and routes debounced clicks on R.id.view to
 * productClick. unbind clears these fields and the click listener, and it can run only once.
 */
package com.obdafen.renrabex.ui.notification.adapter.view_holders.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ma.renrabex.R;

public class ViewHolderFacebookUserPostedAd_ViewBinding implements Unbinder {
  private ViewHolderFacebookUserPostedAd target;

  private View productClickView;

  public ViewHolderFacebookUserPostedAd_ViewBinding(final ViewHolderFacebookUserPostedAd target,
                                                    View source) {
    this.target = target;

    // Each required lookup throws an exception naming the field if the id is missing or the view
    // has the wrong type.
    target.avatarImageView = Utils.findRequiredViewAsType(source, R.id.avatar, "field 'avatarImageView'", ImageView.class);
    target.isReadIcon = Utils.findRequiredViewAsType(source, R.id.isReadIcon, "field 'isReadIcon'", ImageView.class);
    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.title, "field 'titleTextView'", TextView.class);
    productClickView = Utils.findRequiredView(source, R.id.view, "method 'productClick'");
    productClickView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.productClick();
      }
    });
  }

  @Override
  public void unbind() {
    ViewHolderFacebookUserPostedAd target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.avatarImageView = null;
    target.isReadIcon = null;
    target.titleTextView = null;

    // Removing the listener releases the anonymous handler's reference to the holder.
    productClickView.setOnClickListener(null);
    productClickView = null;
  }
}
