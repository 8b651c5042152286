/*
 * Looks up the assistant-start row's views by id, assigns them to the holder's fields, and hooks
 * the avatar's click to userClick through a debouncing listener; unbind reverses this. All three
 * views are required, so a layout missing any of them fails at construction.
 */
package com.obdafen.renrabex.ui.conversation.messages.adapter.view_holder;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;

import ma.renrabex.R;

public class ViewHolderMessageAssistantStart_ViewBinding implements Unbinder {
  private ViewHolderMessageAssistantStart target;

  private View avatarView;

  public ViewHolderMessageAssistantStart_ViewBinding(final ViewHolderMessageAssistantStart target,
      View source) {
    this.target = target;

    View view;
    target.textView = Utils.findRequiredViewAsType(source, R.id.text, "field 'textView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.avatar, "field 'avatar' and method 'userClick'");
    target.avatar = Utils.castView(view, R.id.avatar, "field 'avatar'", RoundedImageView.class);
    // Kept separately so unbind can still detach the click listener after the holder's fields are
    // cleared.
    this.avatarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.userClick();
      }
    });
    target.dateTime = Utils.findRequiredViewAsType(source, R.id.dateTime, "field 'dateTime'", TextView.class);
  }

  @Override
  public void unbind() {
    ViewHolderMessageAssistantStart target = this.target;
    // A second unbind throws, because target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textView = null;
    target.avatar = null;
    target.dateTime = null;

    this.avatarView.setOnClickListener(null);
    this.avatarView = null;
  }
}
