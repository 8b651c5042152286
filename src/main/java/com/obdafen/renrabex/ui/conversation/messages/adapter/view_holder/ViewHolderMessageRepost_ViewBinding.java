/*
 * Connects a ViewHolderMessageRepost to its row view. The constructor assigns the required
 * textView, avatar and dateTime fields and attaches the avatar tap listener. unbind clears the
 * fields and detaches the listener, and a second call throws IllegalStateException.
 */
package com.obdafen.renrabex.ui.conversation.messages.adapter.view_holder;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;

import ma.renrabex.R;

public class ViewHolderMessageRepost_ViewBinding implements Unbinder {
  private ViewHolderMessageRepost target;

  private View avatarSource;

  public ViewHolderMessageRepost_ViewBinding(final ViewHolderMessageRepost target, View source) {
    this.target = target;

    View view;
    target.textView = Utils.findRequiredViewAsType(source, R.id.text, "field 'textView'", TextView.class);
    // The avatar is required here, so avatarSource is always set and unbind can detach the
    // listener without a null check.
    view = Utils.findRequiredView(source, R.id.avatar, "field 'avatar' and method 'userClick'");
    target.avatar = Utils.castView(view, R.id.avatar, "field 'avatar'", RoundedImageView.class);
    avatarSource = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.userClick();
      }
    });
    target.dateTime = Utils.findRequiredViewAsType(source, R.id.dateTime, "field 'dateTime'", TextView.class);
  }

  @Override
  public void unbind() {
    // Copied locally because this.target is cleared before the holder's fields are nulled.
    ViewHolderMessageRepost target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textView = null;
    target.avatar = null;
    target.dateTime = null;

    avatarSource.setOnClickListener(null);
    avatarSource = null;
  }
}
