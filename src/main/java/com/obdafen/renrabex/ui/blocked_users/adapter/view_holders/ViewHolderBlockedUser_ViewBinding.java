/*
 * Connects a ViewHolderBlockedUser to its row view. It looks up the image and title views by id,
 * requiring each to exist and to match its field type, and attaches a debounced click listener to
 * the unblock view that calls the holder's unblock. unbind reverses this once by clearing the
 * holder's fields and the listener; a second call throws IllegalStateException.
 */
package com.obdafen.renrabex.ui.blocked_users.adapter.view_holders;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;

import ma.renrabex.R;

public class ViewHolderBlockedUser_ViewBinding implements Unbinder {
  private ViewHolderBlockedUser target;

  /**
   * Kept so unbind can remove the click listener from the same view it was set on.
   */
  private View unblockView;

  public ViewHolderBlockedUser_ViewBinding(final ViewHolderBlockedUser target, View source) {
    this.target = target;

    View view;
    target.imageView = Utils.findRequiredViewAsType(source, R.id.image, "field 'imageView'", RoundedImageView.class);
    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.title, "field 'titleTextView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.unblock, "method 'unblock'");
    unblockView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.unblock();
      }
    });
  }

  @Override
  public void unbind() {
    ViewHolderBlockedUser target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.imageView = null;
    target.titleTextView = null;

    unblockView.setOnClickListener(null);
    unblockView = null;
  }
}
