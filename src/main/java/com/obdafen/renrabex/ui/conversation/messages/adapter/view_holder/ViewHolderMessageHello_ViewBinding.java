/*
 * Assigns the greeting row's six views to the holder by id, each of them required, and routes
 * avatar taps through a debouncing listener to userClick. unbind nulls the fields and detaches the
 * avatar listener. It throws if called twice, since the target reference is cleared on the first
 * call.
 */
package com.obdafen.renrabex.ui.conversation.messages.adapter.view_holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;

import ma.renrabex.R;

public class ViewHolderMessageHello_ViewBinding implements Unbinder {
  private ViewHolderMessageHello target;

  private View avatarView;

  public ViewHolderMessageHello_ViewBinding(final ViewHolderMessageHello target, View source) {
    this.target = target;

    View view;
    target.messageLayout = Utils.findRequiredViewAsType(source, R.id.messageLayout, "field 'messageLayout'", RelativeLayout.class);
    target.textView = Utils.findRequiredViewAsType(source, R.id.text, "field 'textView'", TextView.class);
    // Fetched first as a plain View so the same instance can be cast into the field and also given
    // the click listener.
    view = Utils.findRequiredView(source, R.id.avatar, "field 'avatar' and method 'userClick'");
    target.avatar = Utils.castView(view, R.id.avatar, "field 'avatar'", RoundedImageView.class);
    this.avatarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.userClick();
      }
    });
    target.iconVerify = Utils.findRequiredViewAsType(source, R.id.iconVerify, "field 'iconVerify'", ImageView.class);
    target.titleVerify = Utils.findRequiredViewAsType(source, R.id.titleVerify, "field 'titleVerify'", TextView.class);
    target.dateTime = Utils.findRequiredViewAsType(source, R.id.dateTime, "field 'dateTime'", TextView.class);
  }

  @Override
  public void unbind() {
    ViewHolderMessageHello target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.messageLayout = null;
    target.textView = null;
    target.avatar = null;
    target.iconVerify = null;
    target.titleVerify = null;
    target.dateTime = null;

    // Dereferenced without a check because the constructor always sets avatarView or has already
    // failed.
    this.avatarView.setOnClickListener(null);
    this.avatarView = null;
  }
}
