/*
 * Connects a ViewHolderMessageLocation to its row view. The constructor looks up each view,
 * assigns the holder's fields and attaches listeners: a tap and a long press on imageView, and a
 * tap on avatar if it exists. unbind clears the fields and detaches the listeners. imageView,
 * avatarImage and dateTime are required. status, avatarReadStatus and avatar may be null. A second
 * unbind throws IllegalStateException.
 */
package com.obdafen.renrabex.ui.conversation.messages.adapter.view_holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;

import ma.renrabex.R;

public class ViewHolderMessageLocation_ViewBinding implements Unbinder {
  private ViewHolderMessageLocation target;

  /**
   * Kept so that unbind can remove the tap and long-press listeners from the map view.
   */
  private View imageViewSource;

  private View avatarSource;

  public ViewHolderMessageLocation_ViewBinding(final ViewHolderMessageLocation target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.imageView, "field 'imageView', method 'locationClick', and method 'messageClick'");
    target.imageView = Utils.castView(view, R.id.imageView, "field 'imageView'", ImageView.class);
    imageViewSource = view;
    // The debouncing listener drops rapid repeated taps, so repeated taps do not call
    // locationClick several times at once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.locationClick();
      }
    });
    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View v) {
        return target.messageClick();
      }
    });
    target.avatarImage = Utils.findRequiredViewAsType(source, R.id.avatarImage, "field 'avatarImage'", ImageView.class);
    // Uses a plain findViewById, so the avatar is optional: avatarSource and the tap listener are
    // set only when the view is found.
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
  }

  @Override
  public void unbind() {
    ViewHolderMessageLocation target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared first, so the guard above rejects any later call.
    this.target = null;

    target.imageView = null;
    target.avatar = null;
    target.dateTime = null;
    target.avatarImage = null;
    target.status = null;
    target.avatarReadStatus = null;

    imageViewSource.setOnClickListener(null);
    imageViewSource.setOnLongClickListener(null);
    imageViewSource = null;
    // Skipped when the layout had no avatar, because avatarSource was then never set.
    if (avatarSource != null) {
      avatarSource.setOnClickListener(null);
      avatarSource = null;
    }
  }
}
