/*
 * Connects the logout dialog's two buttons to its handlers: the constructor looks up each view by
 * id, failing if it is absent, and attaches a debounced click listener, and unbind later detaches
 * both listeners and drops every reference.
 */
package com.obdafen.renrabex.ui.profile_settings.dialogs;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ma.renrabex.R;

public class DialogLogout$CustomDialog_ViewBinding implements Unbinder {
  private DialogLogout.CustomDialog target;

  private View laterButton;

  private View logoutButton;

  public DialogLogout$CustomDialog_ViewBinding(DialogLogout.CustomDialog target, View source) {
    this.target = target;

    View view;
    // The view with id plusTard routes to later, which only dismisses the dialog.
    view = Utils.findRequiredView(source, R.id.plusTard, "method 'later'");
    laterButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.later();
      }
    });
    view = Utils.findRequiredView(source, R.id.anotherButton, "method 'logout'");
    logoutButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.logout();
      }
    });
  }

  @Override
  public void unbind() {
    DialogLogout.CustomDialog target = this.target;
    // Calling unbind twice is rejected, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    laterButton.setOnClickListener(null);
    laterButton = null;
    logoutButton.setOnClickListener(null);
    logoutButton = null;
  }
}
