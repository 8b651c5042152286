/*
 * Connects a ViewHolderMessageImage to its row view. The constructor looks up each view by id,
 * assigns it to the holder's fields and attaches the tap and long-press listeners to imageView and
 * the tap listener to avatar. unbind clears those fields and listeners. imageView, dateTime and
 * errorImage are required, so their lookup fails when they are missing. imageViewBlur, uploader,
 * status, avatarReadStatus and avatar may end up null. unbind may run only once per binding.
 */
package com.obdafen.renrabex.ui.conversation.messages.adapter.view_holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obdafen.renrabex.ui.common.views.progress_bar.ProgressUploader;
import com.makeramen.roundedimageview.RoundedImageView;

import ma.renrabex.R;

public class ViewHolderMessageImage_ViewBinding implements Unbinder {
  private ViewHolderMessageImage target;

  /**
   * Kept only so that unbind can detach the listeners; the holder's own fields are cleared
   * separately.
   */
  private View imageViewSource;

  private View avatarSource;

  public ViewHolderMessageImage_ViewBinding(final ViewHolderMessageImage target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.imageView, "field 'imageView', method 'imageClick', and method 'messageClick'");
    target.imageView = Utils.castView(view, R.id.imageView, "field 'imageView'", ImageView.class);
    imageViewSource = view;
    // DebouncingOnClickListener drops rapid repeated taps before they reach imageClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.imageClick();
      }
    });
    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View v) {
        return target.messageClick();
      }
    });
    target.imageViewBlur = Utils.findOptionalViewAsType(source, R.id.imageViewBlur, "field 'imageViewBlur'", ImageView.class);
    target.uploader = Utils.findOptionalViewAsType(source, R.id.uploader, "field 'uploader'", ProgressUploader.class);
    // A plain findViewById is used, so a layout without an avatar leaves avatar null. The avatar
    // tap listener and avatarSource are set only when the view exists.
    view = source.findViewById(R.id.avatar);
    target.avatar = Utils.castView(view, R.id.avatar, "field 'avatar'", RoundedImageView.class);
    if (view != null) {
      avatarSource = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.userClick();
        }
      });
    }
    target.dateTime = Utils.findRequiredViewAsType(source, R.id.dateTime, "field 'dateTime'", TextView.class);
    target.status = Utils.findOptionalViewAsType(source, R.id.status, "field 'status'", ImageView.class);
    target.avatarReadStatus = Utils.findOptionalViewAsType(source, R.id.avatarReadStatus, "field 'avatarReadStatus'", ImageView.class);
    target.errorImage = Utils.findRequiredViewAsType(source, R.id.errorImage, "field 'errorImage'", ImageView.class);
  }

  @Override
  public void unbind() {
    ViewHolderMessageImage target = this.target;
    // A second unbind throws, because target was set to null by the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageView = null;
    target.imageViewBlur = null;
    target.uploader = null;
    target.avatar = null;
    target.dateTime = null;
    target.status = null;
    target.avatarReadStatus = null;
    target.errorImage = null;

    imageViewSource.setOnClickListener(null);
    imageViewSource.setOnLongClickListener(null);
    imageViewSource = null;
    // avatarSource is null when the layout had no avatar, so listener removal is skipped in that
    // case.
    if (avatarSource != null) {
      avatarSource.setOnClickListener(null);
      avatarSource = null;
    }
  }
}
