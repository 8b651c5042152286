/*
 * Connects the check-option row's title and icon fields to the layout and routes taps on the hover
 * view to ViewHolderCheckOption.click; unbind reverses both. The hover view has no field on the
 * holder, so this class keeps its own reference for removing the listener.
 */
package com.obdafen.renrabex.ui.common.adapter.view_holders;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ma.renrabex.R;

public class ViewHolderCheckOption_ViewBinding implements Unbinder {
  private ViewHolderCheckOption target;

  private View hoverView;

  public ViewHolderCheckOption_ViewBinding(final ViewHolderCheckOption target, View source) {
    this.target = target;

    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.title, "field 'titleTextView'", TextView.class);
    target.iconImageView = Utils.findRequiredViewAsType(source, R.id.icon, "field 'iconImageView'", ImageView.class);
    // Required because click depends on it; the message names that method if the id is missing.
    View view = Utils.findRequiredView(source, R.id.hover, "method 'click'");
    hoverView = view;
    // Debouncing filters out repeated taps that come in quick succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click();
      }
    });
  }

  @Override
  public void unbind() {
    ViewHolderCheckOption target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTextView = null;
    target.iconImageView = null;

    // Without this, the view would keep calling into the old holder through the anonymous
    // listener.
    hoverView.setOnClickListener(null);
    hoverView = null;
  }
}
