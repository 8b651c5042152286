/*
 * Binds ViewHolderPhotoGalleryHorizontal to its item view. It finds the image and the send button,
 * assigns them to the holder's fields, and routes their clicks through debouncing listeners to
 * click() and sendButtonClick(). unbind() reverses this by nulling both fields and detaching both
 * listeners.
 */
package com.obdafen.renrabex.ui.photo_chooser.adapter.view_holders;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ma.renrabex.R;

public class ViewHolderPhotoGalleryHorizontal_ViewBinding implements Unbinder {
  private ViewHolderPhotoGalleryHorizontal target;

  private View imageClickView;
  private View sendClickView;

  public ViewHolderPhotoGalleryHorizontal_ViewBinding(final ViewHolderPhotoGalleryHorizontal target, View view) {
    this.target = target;

    View view1;
    view1 = Utils.findRequiredView(view, R.id.image, "field 'imageView' and method 'click'");
    target.imageView = Utils.castView(view1, R.id.image, "field 'imageView'", ImageView.class);
    imageClickView = view1;
    imageClickView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click();
      }
    });
    // The send button field is a plain View, so it is assigned without the cast the image needs.
    view1 = target.sendButton = Utils.findRequiredView(view, R.id.sendButton, "field 'sendButton' and method 'sendButtonClick'");
    sendClickView = view1;
    sendClickView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sendButtonClick();
      }
    });
  }

  @Override
  public void unbind() {
    ViewHolderPhotoGalleryHorizontal target = this.target;
    // A second unbind finds target already null and throws, so each binding can be undone only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageView = null;
    target.sendButton = null;

    imageClickView.setOnClickListener(null);
    imageClickView = null;
    sendClickView.setOnClickListener(null);
    sendClickView = null;
  }
}
