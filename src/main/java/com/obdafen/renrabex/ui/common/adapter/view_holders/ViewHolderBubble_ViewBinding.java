/*
 * Binds the bubble row's title, value and root views, and routes clicks on the root to
 * ViewHolderBubble.click through a debouncing listener. unbind clears the fields and the listener.
 * The root is both a field and the click target, so it is looked up once and then cast.
 */
package com.obdafen.renrabex.ui.common.adapter.view_holders;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ma.renrabex.R;

public class ViewHolderBubble_ViewBinding implements Unbinder {
  private ViewHolderBubble target;

  private View rootView;

  public ViewHolderBubble_ViewBinding(final ViewHolderBubble target, View source) {
    this.target = target;

    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.title, "field 'titleTextView'", TextView.class);
    target.valueTextView = Utils.findRequiredViewAsType(source, R.id.value, "field 'valueTextView'", TextView.class);
    // The message names both uses, so a missing id reports the field and the method that needed
    // it.
    View view = Utils.findRequiredView(source, R.id.root, "field 'root' and method 'click'");
    // castView checks that the found view is a LinearLayout, matching the field's type.
    target.root = Utils.castView(view, R.id.root, "field 'root'", LinearLayout.class);
    // Kept separately because unbind sets target.root to null but still needs the view to remove
    // the listener.
    rootView = view;
    // The debouncing listener drops repeated clicks that arrive in quick succession, so rapid taps
    // reach click once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click();
      }
    });
  }

  @Override
  public void unbind() {
    ViewHolderBubble target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTextView = null;
    target.valueTextView = null;
    target.root = null;

    // Removing the listener drops the anonymous class's reference to the holder.
    rootView.setOnClickListener(null);
    rootView = null;
  }
}
