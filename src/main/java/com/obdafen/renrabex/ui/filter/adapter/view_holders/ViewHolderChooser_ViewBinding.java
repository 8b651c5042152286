/*
 * Finds the title, value and hover views in the inflated row and assigns them to the holder. Hover
 * clicks are routed to click() through a debouncing listener, and unbind undoes every step.
 */
package com.obdafen.renrabex.ui.filter.adapter.view_holders;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ma.renrabex.R;

public class ViewHolderChooser_ViewBinding implements Unbinder {
  private ViewHolderChooser target;

  private View hoverView;

  public ViewHolderChooser_ViewBinding(final ViewHolderChooser target, View source) {
    this.target = target;

    View view;
    // ButterKnife's findRequiredViewAsType throws when the id is missing or has another type,
    // naming the field in the message.
    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.title, "field \'titleTextView\'", TextView.class);
    target.valueTextView = Utils.findRequiredViewAsType(source, R.id.value, "field \'valueTextView\'", TextView.class);
    view = Utils.findRequiredView(source, R.id.hover, "method \'click\'");
    hoverView = view;
    // Debouncing drops rapid repeat taps, so one tap produces a single onQueryChanged.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click();
      }
    });
  }

  @Override
  public void unbind() {
    ViewHolderChooser target = this.target;
    // Unbinding works once; a second call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTextView = null;
    target.valueTextView = null;

    // Clearing the click listener drops the anonymous listener's reference to the holder.
    hoverView.setOnClickListener(null);
    hoverView = null;
  }
}
