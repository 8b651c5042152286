/*
 * Connects a DialogChatOptions to its inflated layout by storing the camera and photo row views
 * into the dialog's fields and attaching click listeners to four buttons that call the dialog's
 * handler methods. unbind reverses this exactly once, clearing the fields and the listeners. The
 * target field also serves as the marker that the bindings are still live.
 */
package com.obdafen.renrabex.ui.conversation.dialogs;

import android.support.annotation.CallSuper;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ma.renrabex.R;

public class DialogChatOptions_ViewBinding implements Unbinder {
  private DialogChatOptions target;

  /**
   * The button views are held here so that unbind can detach their listeners, since the dialog
   * itself keeps no reference to them.
   */
  private View cameraButton;

  private View photoButton;

  private View locationButton;

  private View cancelButton;

  public DialogChatOptions_ViewBinding(DialogChatOptions target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws an exception naming the quoted field or method when the id is
    // missing from the layout, so a missing view shows up at bind time rather than on the first
    // tap.
    view = Utils.findRequiredView(source, R.id.cameraLayout, "field 'cameraLayout'");
    target.cameraLayout = view;
    view = Utils.findRequiredView(source, R.id.photoLayout, "field 'photoLayout'");
    target.photoLayout = view;
    view = Utils.findRequiredView(source, R.id.cancelButton, "method 'cancelClick'");
    cancelButton = view;
    // DebouncingOnClickListener drops repeated taps that arrive in quick succession, which guards
    // the dismiss-and-callback handlers against firing twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cancelClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.cameraButton, "method 'cameraClick'");
    cameraButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cameraClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.photoButton, "method 'photoClick'");
    photoButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.photoClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.locationButton, "method 'locationClick'");
    locationButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.locationClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DialogChatOptions target = this.target;
    // A second call throws, because the first call has already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cameraLayout = null;
    target.photoLayout = null;

    // Each listener is removed before its reference is dropped, so the button views no longer call
    // into a dialog that has been released.
    cameraButton.setOnClickListener(null);
    cameraButton = null;
    photoButton.setOnClickListener(null);
    photoButton = null;
    locationButton.setOnClickListener(null);
    locationButton = null;
    cancelButton.setOnClickListener(null);
    cancelButton = null;
  }
}
