/*
 * Wires a ViewHolderLimitActive1Ad to its row. The constructor finds five required views by id,
 * assigns them to the holder's fields, and routes clicks on R.id.view to click. unbind clears the
 * fields and detaches that listener.
 */
package com.obdafen.renrabex.ui.notification.adapter.view_holders.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ma.renrabex.R;

public class ViewHolderLimitActive1Ad_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind, which is how a repeated unbind is detected.
   */
  private ViewHolderLimitActive1Ad target;

  /**
   * Held only so unbind can remove the click listener.
   */
  private View clickView;

  public ViewHolderLimitActive1Ad_ViewBinding(final ViewHolderLimitActive1Ad target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is absent or the view is of another type; the quoted name shows
    // up in the error.
    target.titleTopTextView = Utils.findRequiredViewAsType(source, R.id.titleTop, "field 'titleTopTextView'", TextView.class);
    target.descriptionTextView = Utils.findRequiredViewAsType(source, R.id.description, "field 'descriptionTextView'", TextView.class);
    target.imageProduct = Utils.findRequiredViewAsType(source, R.id.imageProduct, "field 'imageProduct'", ImageView.class);
    target.isReadIcon = Utils.findRequiredViewAsType(source, R.id.isReadIcon, "field 'isReadIcon'", ImageView.class);
    target.titleBtnTextView = Utils.findRequiredViewAsType(source, R.id.titleBtn, "field 'titleBtnTextView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.view, "method 'click'");
    clickView = view;
    // Debouncing ignores taps that come too soon after one it accepted, so rapid taps reach click
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click();
      }
    });
  }

  @Override
  public void unbind() {
    ViewHolderLimitActive1Ad target = this.target;
    // Guards against a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTopTextView = null;
    target.descriptionTextView = null;
    target.imageProduct = null;
    target.isReadIcon = null;
    target.titleBtnTextView = null;

    // Removing the listener keeps the view from holding a reference to the holder after unbind.
    clickView.setOnClickListener(null);
    clickView = null;
  }
}
