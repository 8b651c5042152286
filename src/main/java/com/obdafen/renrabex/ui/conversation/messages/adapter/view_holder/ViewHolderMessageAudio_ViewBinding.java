/*
 * Connects the audio row's views and handlers to a ViewHolderMessageAudio. Required views fail at
 * construction when missing, while progressUpload, avatar, status, avatarReadStatus and errorImage
 * may come back null. Clicks are routed to userClick, messageClick and playClick. unbind clears
 * every field and listener so the holder no longer points into the view tree, and it may run only
 * once.
 */
package com.obdafen.renrabex.ui.conversation.messages.adapter.view_holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obdafen.renrabex.ui.common.views.progress_bar.ProgressUploader;
import com.makeramen.roundedimageview.RoundedImageView;

import ma.renrabex.R;

public class ViewHolderMessageAudio_ViewBinding implements Unbinder {
  private ViewHolderMessageAudio target;

  /**
   * The three views that carry listeners are kept so unbind can remove those listeners; avatarView
   * stays null when the layout has no avatar.
   */
  private View avatarView;

  private View messageLayoutView;

  private View playView;

  public ViewHolderMessageAudio_ViewBinding(final ViewHolderMessageAudio target, View source) {
    this.target = target;

    View view;
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progressBar'", ProgressBar.class);
    target.playIcon = Utils.findRequiredViewAsType(source, R.id.playIcon, "field 'playIcon'", ImageView.class);
    target.fromTextView = Utils.findRequiredViewAsType(source, R.id.from, "field 'fromTextView'", TextView.class);
    target.toTextView = Utils.findRequiredViewAsType(source, R.id.to, "field 'toTextView'", TextView.class);
    target.layoutInfo = Utils.findRequiredView(source, R.id.layoutInfo, "field 'layoutInfo'");
    target.loading = Utils.findRequiredView(source, R.id.loading, "field 'loading'");
    target.progressUpload = Utils.findOptionalViewAsType(source, R.id.progressUpload, "field 'progressUpload'", ProgressUploader.class);
    // Looked up with plain findViewById so a missing avatar is tolerated; the click handler is
    // attached only when the view exists.
    view = source.findViewById(R.id.avatar);
    target.avatar = Utils.castView(view, R.id.avatar, "field 'avatar'", RoundedImageView.class);
    if (view != null) {
      this.avatarView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View clickedView) {
          target.userClick();
        }
      });
    }
    target.avatarUser = Utils.findRequiredViewAsType(source, R.id.avatarUser, "field 'avatarUser'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.messageLayout, "field 'messageLayout' and method 'messageClick'");
    target.messageLayout = Utils.castView(view, R.id.messageLayout, "field 'messageLayout'", LinearLayout.class);
    this.messageLayoutView = view;
    // Long clicks use a plain listener so that the boolean from messageClick decides whether the
    // event is consumed. The other clicks go through DebouncingOnClickListener, which drops taps
    // that come in quick succession.
    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View clickedView) {
        return target.messageClick();
      }
    });
    target.dateTime = Utils.findRequiredViewAsType(source, R.id.dateTime, "field 'dateTime'", TextView.class);
    target.status = Utils.findOptionalViewAsType(source, R.id.status, "field 'status'", ImageView.class);
    target.avatarReadStatus = Utils.findOptionalViewAsType(source, R.id.avatarReadStatus, "field 'avatarReadStatus'", ImageView.class);
    target.errorImage = Utils.findOptionalViewAsType(source, R.id.errorImage, "field 'errorImage'", ImageView.class);
    // The play control is bound only for its click and has no field on the holder, so playView is
    // its only reference.
    view = Utils.findRequiredView(source, R.id.play, "method 'playClick'");
    this.playView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.playClick();
      }
    });
  }

  @Override
  public void unbind() {
    ViewHolderMessageAudio target = this.target;
    // target doubles as the bound flag: a second unbind finds it null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.progressBar = null;
    target.playIcon = null;
    target.fromTextView = null;
    target.toTextView = null;
    target.layoutInfo = null;
    target.loading = null;
    target.progressUpload = null;
    target.avatar = null;
    target.avatarUser = null;
    target.messageLayout = null;
    target.dateTime = null;
    target.status = null;
    target.avatarReadStatus = null;
    target.errorImage = null;

    // Only the avatar needs a null check, matching its optional lookup; the constructor always
    // sets the other two views or fails.
    if (this.avatarView != null) {
      this.avatarView.setOnClickListener(null);
      this.avatarView = null;
    }
    this.messageLayoutView.setOnLongClickListener(null);
    this.messageLayoutView = null;
    this.playView.setOnClickListener(null);
    this.playView = null;
  }
}
