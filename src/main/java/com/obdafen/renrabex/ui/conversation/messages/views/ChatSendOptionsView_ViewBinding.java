/*
 * Connects ChatSendOptionsView to its inflated layout. The constructor looks up each view by id,
 * casts it to its field's type and stores it in the target's package-private fields, then attaches
 * click listeners for the send, action, photo and camera buttons. Each click runs through
 * ButterKnife's DebouncingOnClickListener, which drops clicks that follow too closely. unbind
 * reverses all of this, nulling the fields and detaching the listeners, and may run only once.
 */
package com.obdafen.renrabex.ui.conversation.messages.views;

import android.support.annotation.CallSuper;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renrabex.baseutility.utils.Button;

import ma.renrabex.R;

public class ChatSendOptionsView_ViewBinding implements Unbinder {
  private ChatSendOptionsView target;

  private View sendButtonView;
  private View actionButtonView;
  private View photoButtonView;
  private View cameraButtonView;

  /**
   * Each lookup throws if its id is missing from source or the view has the wrong type, so the
   * layout must contain every one of these views.
   */
  public ChatSendOptionsView_ViewBinding(final ChatSendOptionsView target, View source) {
    this.target = target;

    View view;
    target.editText = Utils.findRequiredViewAsType(source, R.id.editText, "field 'editText'", EditText.class);
    target.layoutAdd = Utils.findRequiredViewAsType(source, R.id.layoutAdd, "field 'layoutAdd'", LinearLayout.class);
    target.iconButton = Utils.findRequiredViewAsType(source, R.id.iconButton, "field 'iconButton'", ImageView.class);
    target.actionIcon = Utils.findRequiredViewAsType(source, R.id.actionIcon, "field 'actionIcon'", ImageView.class);
    target.photoIcon = Utils.findRequiredViewAsType(source, R.id.photoIcon, "field 'photoIcon'", ImageView.class);
    target.layoutRecord = Utils.findRequiredView(source, R.id.layoutRecord, "field 'layoutRecord'");
    target.slideLayout = Utils.findRequiredView(source, R.id.slideLayout, "field 'slideLayout'");
    target.bigMicButton = Utils.findRequiredView(source, R.id.bigMicButton, "field 'bigMicButton'");
    // R.id.button backs both the sendButton field and the click handler. The view keeps the touch
    // listener from setupSendTouch alongside this click listener.
    view = Utils.findRequiredView(source, R.id.button, "field 'sendButton' and method 'sendButtonClick'");
    target.sendButton = Utils.castView(view, R.id.button, "field 'sendButton'", Button.class);
    sendButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sendButtonClick();
      }
    });
    target.timerTextView = Utils.findRequiredViewAsType(source, R.id.timerText, "field 'timerTextView'", TextView.class);
    // The action button is wired for clicks only and is not stored in a field of the target.
    view = Utils.findRequiredView(source, R.id.actionButton, "method 'actionButtonClick'");
    actionButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.actionButtonClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.photoButton, "method 'photoButtonClick'");
    photoButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.photoButtonClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.cameraButton, "method 'cameraButtonClick'");
    cameraButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cameraButtonClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Clearing target first makes a second unbind reach the exception instead of running twice.
    ChatSendOptionsView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editText = null;
    target.layoutAdd = null;
    target.iconButton = null;
    target.actionIcon = null;
    target.photoIcon = null;
    target.layoutRecord = null;
    target.slideLayout = null;
    target.bigMicButton = null;
    target.sendButton = null;
    target.timerTextView = null;

    // Detaching the listeners drops their references to the target view.
    sendButtonView.setOnClickListener(null);
    sendButtonView = null;
    actionButtonView.setOnClickListener(null);
    actionButtonView = null;
    photoButtonView.setOnClickListener(null);
    photoButtonView = null;
    cameraButtonView.setOnClickListener(null);
    cameraButtonView = null;
  }
}
