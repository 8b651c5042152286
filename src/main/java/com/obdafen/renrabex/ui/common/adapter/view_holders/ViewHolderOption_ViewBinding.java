/*
 * Binds the option row's title and sends taps on the hover view to ViewHolderOption.click, and
 * unbind clears the field and the listener. Only the title is a holder field; the hover view is
 * kept here for unbinding.
 */
package com.obdafen.renrabex.ui.common.adapter.view_holders;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ma.renrabex.R;

public class ViewHolderOption_ViewBinding implements Unbinder {
  private ViewHolderOption target;

  private View hoverView;

  public ViewHolderOption_ViewBinding(final ViewHolderOption target, View source) {
    this.target = target;

    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.title, "field 'titleTextView'", TextView.class);
    // The hover view is looked up only to attach the click listener.
    View view = Utils.findRequiredView(source, R.id.hover, "method 'click'");
    hoverView = view;
    // Debounced, so quickly repeated taps reach click once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click();
      }
    });
  }

  @Override
  public void unbind() {
    ViewHolderOption target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTextView = null;

    // Detaching the listener drops its reference to the holder.
    hoverView.setOnClickListener(null);
    hoverView = null;
  }
}
