/*
 * Fills the keyword row's title and icon fields and routes taps on the cancel button to
 * cancelClick. unbind undoes both by nulling the fields and removing the listener. The cancel
 * button has no holder field, so its reference is kept here.
 */
package com.obdafen.renrabex.ui.common.adapter.view_holders;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ma.renrabex.R;

public class ViewHolderSearchKeyword_ViewBinding implements Unbinder {
  private ViewHolderSearchKeyword target;

  private View cancelButtonView;

  public ViewHolderSearchKeyword_ViewBinding(final ViewHolderSearchKeyword target, View source) {
    this.target = target;

    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.title, "field 'titleTextView'", TextView.class);
    target.icon = Utils.findRequiredViewAsType(source, R.id.icon, "field 'icon'", ImageView.class);
    // A layout without the cancel button id fails here, and the message names cancelClick.
    View view = Utils.findRequiredView(source, R.id.cancelButton, "method 'cancelClick'");
    cancelButtonView = view;
    // Debouncing drops repeated taps in quick succession, so a burst of taps reports one cancel.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.cancelClick();
      }
    });
  }

  @Override
  public void unbind() {
    ViewHolderSearchKeyword target = this.target;
    // Setting target to null right away makes a second unbind call fail at the check above.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTextView = null;
    target.icon = null;

    // Clearing the listener stops the button from holding a reference to the holder.
    cancelButtonView.setOnClickListener(null);
    cancelButtonView = null;
  }
}
