/*
 * Connects the conversation fragment to its inflated layout and later undoes that connection. The
 * constructor finds eleven views by id and stores them in the fragment's fields. It then finds
 * seven clickable views, keeps each one in a private field, and gives each a
 * DebouncingOnClickListener that calls one fragment method. unbind may run only once after
 * construction: it clears the fragment's fields, removes the seven listeners and drops the kept
 * views.
 */
package com.obdafen.renrabex.ui.conversation.messages;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obdafen.renrabex.ui.conversation.messages.views.AssistantOptionsView;
import com.obdafen.renrabex.ui.conversation.messages.views.BottomGallery;
import com.obdafen.renrabex.ui.conversation.messages.views.ChatSendOptionsView;
import com.obdafen.renrabex.ui.conversation.messages.views.ConversationNavigationBar;
import com.obdafen.renrabex.ui.conversation.messages.views.QuickAnswersView;
import com.obdafen.renrabex.ui.conversation.messages.views.SimillarsView;

import ma.renrabex.R;

public class FragmentConversationMessages_ViewBinding implements Unbinder {
  /**
   * Kept so unbind can clear the fragment's fields; unbind sets it to null, and a later unbind
   * uses that to detect a repeat call.
   */
  private FragmentConversationMessages target;

  /**
   * This field and the six View fields below it are kept only so unbind can remove their click
   * listeners.
   */
  private View backButtonView;

  private View menuView;

  private View unblockView;

  private View productImageView;

  private View userIconView;

  private View callButtonView;

  private View reactivateView;

  public FragmentConversationMessages_ViewBinding(final FragmentConversationMessages target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView fails when source has no view with this id; the quoted text names the field
    // in that failure message.
    target.optionsView = Utils.findRequiredView(source, R.id.optionsView, "field 'optionsView'");
    // findRequiredViewAsType also casts the found view to the given class, and fails if the view
    // is of another type.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.layoutInfo = Utils.findRequiredViewAsType(source, R.id.layoutInfo, "field 'layoutInfo'", RelativeLayout.class);
    target.bottomGallery = Utils.findRequiredViewAsType(source, R.id.bottomGallery, "field 'bottomGallery'", BottomGallery.class);
    target.chatOptionsView = Utils.findRequiredViewAsType(source, R.id.chatOptionsView, "field 'chatOptionsView'", ChatSendOptionsView.class);
    target.youBlockedView = Utils.findRequiredView(source, R.id.youBlockedView, "field 'youBlockedView'");
    // The userBlockedMeView field is filled from the view whose id is userBlockedView.
    target.userBlockedMeView = Utils.findRequiredView(source, R.id.userBlockedView, "field 'userBlockedMeView'");
    target.assistantOptions = Utils.findRequiredViewAsType(source, R.id.assistantOptions, "field 'assistantOptions'", AssistantOptionsView.class);
    target.quickAnswersView = Utils.findRequiredViewAsType(source, R.id.quickAnswersView, "field 'quickAnswersView'", QuickAnswersView.class);
    target.navigation = Utils.findRequiredViewAsType(source, R.id.navigation, "field 'navigation'", ConversationNavigationBar.class);
    target.similarView = Utils.findRequiredViewAsType(source, R.id.similarView, "field 'similarView'", SimillarsView.class);
    // The reused local view holds each clickable view just long enough to store it and set its
    // listener; the quoted text names the handler method in the failure message.
    view = Utils.findRequiredView(source, R.id.back_button, "method 'backClick'");
    backButtonView = view;
    // ButterKnife's DebouncingOnClickListener ignores clicks that arrive before it re-enables
    // itself after handling one, so a fast double tap reaches doClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // backClick is the only handler here that is called without the clicked view.
        target.backClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.menu, "method 'menuClick'");
    menuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.menuClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.unblock, "method 'unblockClick'");
    unblockView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.unblockClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.productImage, "method 'productClick'");
    productImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.productClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.userIcon, "method 'userClick'");
    userIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.userClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.callButton, "method 'callClick'");
    callButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.callClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.reactivate, "method 'reactivateClick'");
    reactivateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.reactivateClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    FragmentConversationMessages target = this.target;
    // A second unbind, or any unbind after the first, throws here instead of hitting the nulled
    // views below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.optionsView = null;
    target.recyclerView = null;
    target.layoutInfo = null;
    target.bottomGallery = null;
    target.chatOptionsView = null;
    target.youBlockedView = null;
    target.userBlockedMeView = null;
    target.assistantOptions = null;
    target.quickAnswersView = null;
    target.navigation = null;
    target.similarView = null;

    // Each listener is removed before its view reference is dropped, so a later click on a view
    // that outlives the binding no longer calls into the fragment.
    backButtonView.setOnClickListener(null);
    backButtonView = null;
    menuView.setOnClickListener(null);
    menuView = null;
    unblockView.setOnClickListener(null);
    unblockView = null;
    productImageView.setOnClickListener(null);
    productImageView = null;
    userIconView.setOnClickListener(null);
    userIconView = null;
    callButtonView.setOnClickListener(null);
    callButtonView = null;
    reactivateView.setOnClickListener(null);
    reactivateView = null;
  }
}
