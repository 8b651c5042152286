package com.obdafen.renrabex.ui.filter.adapter.view_holders;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ma.renrabex.R;

/**
 * Finds the title and icon views, and wires two click targets in the same row: the layout calls
 * click() and the button calls buttonClick(). unbind clears both listeners and views.
 */
public class ViewHolderSearchAlert_ViewBinding implements Unbinder {
  private ViewHolderSearchAlert target;

  private View layoutView;

  private View buttonView;

  public ViewHolderSearchAlert_ViewBinding(final ViewHolderSearchAlert target, View source) {
    this.target = target;

    View view;
    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.title, "field \'titleTextView\'", TextView.class);
    target.icon = Utils.findRequiredViewAsType(source, R.id.icon, "field \'icon\'", ImageView.class);
    // The whole-row target; its debouncing listener drops rapid repeat taps.
    view = Utils.findRequiredView(source, R.id.layout, "method \'click\'");
    layoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click();
      }
    });
    // The button has its own debouncing listener, so a tap on it reaches buttonClick() rather than
    // the row handler.
    view = Utils.findRequiredView(source, R.id.button, "method \'buttonClick\'");
    buttonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.buttonClick();
      }
    });
  }

  @Override
  public void unbind() {
    ViewHolderSearchAlert target = this.target;
    // Unbinding works once; a second call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTextView = null;
    target.icon = null;

    // Removing both click listeners drops the anonymous listeners' references to the holder.
    layoutView.setOnClickListener(null);
    layoutView = null;
    buttonView.setOnClickListener(null);
    buttonView = null;
  }
}
