/*
 * Finds the map image and address text in the item layout, assigns them to the holder, and sends
 * debounced taps on the button view to mapClick. unbind clears both fields and the listener, and
 * throws if called twice.
 */
package com.obdafen.renrabex.ui.product_profile.adapter.view_holders;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ma.renrabex.R;

public class ViewHolderProductMap_ViewBinding implements Unbinder {
  private ViewHolderProductMap target;

  /**
   * The tapped view has no holder field, so it is kept here for unbind to detach its listener.
   */
  private View viewMapButton;

  public ViewHolderProductMap_ViewBinding(final ViewHolderProductMap target, View source) {
    this.target = target;

    View view;
    target.imageMap = Utils.findRequiredViewAsType(source, R.id.imageMap, "field 'imageMap'", ImageView.class);
    target.textView = Utils.findRequiredViewAsType(source, R.id.text, "field 'textView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.button, "method 'mapClick'");
    viewMapButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.mapClick();
      }
    });
  }

  @Override
  public void unbind() {
    ViewHolderProductMap target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageMap = null;
    target.textView = null;

    viewMapButton.setOnClickListener(null);
    viewMapButton = null;
  }
}
