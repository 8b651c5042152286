/*
 * Connects a ViewHolderWalletTopedUp to its layout. The constructor assigns the read-icon and
 * title views into the holder and hooks the view with id view so that clicks call userClick.
 * unbind may run only once; it clears those fields and detaches the click listener.
 */
package com.obdafen.renrabex.ui.notification.adapter.view_holders.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ma.renrabex.R;

public class ViewHolderWalletTopedUp_ViewBinding implements Unbinder {

  private ViewHolderWalletTopedUp target;

  private View clickView;

  public ViewHolderWalletTopedUp_ViewBinding(final ViewHolderWalletTopedUp target, View source) {
    this.target = target;

    View view;
    target.isReadIcon = Utils.findRequiredViewAsType(source, R.id.isReadIcon, "field 'isReadIcon'", ImageView.class);
    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.title, "field 'titleTextView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.view, "method 'userClick'");
    clickView = view;
    // The debouncing listener suppresses rapid repeated taps before forwarding to the holder.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.userClick();
      }
    });
  }

  @Override
  public void unbind() {
    ViewHolderWalletTopedUp target = this.target;
    // A null target shows that unbind already ran, so a repeat call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.isReadIcon = null;
    target.titleTextView = null;

    // Clearing the listener drops the anonymous class's reference to the holder.
    clickView.setOnClickListener(null);
    clickView = null;
  }
}
