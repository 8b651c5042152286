/*
 * Wires a ViewHolderPostActive7Days to its row. The constructor finds two required image views and
 * attaches debouncing listeners to btn1 and btn2, which call clickBoost and clickShare. unbind
 * releases all of these.
 */
package com.obdafen.renrabex.ui.notification.adapter.view_holders.activity;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ma.renrabex.R;

public class ViewHolderPostActive7Days_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind; a null value means the bindings are already gone.
   */
  private ViewHolderPostActive7Days target;

  /**
   * btn1's view, kept so unbind can detach it.
   */
  private View boostButton;

  /**
   * btn2's view, kept so unbind can detach it.
   */
  private View shareButton;

  public ViewHolderPostActive7Days_ViewBinding(final ViewHolderPostActive7Days target, View source) {
    this.target = target;

    View view;
    target.isReadIcon = Utils.findRequiredViewAsType(source, R.id.isReadIcon, "field 'isReadIcon'", ImageView.class);
    target.imageProduct = Utils.findRequiredViewAsType(source, R.id.imageProduct, "field 'imageProduct'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.btn1, "method 'clickBoost'");
    boostButton = view;
    // Debouncing ignores clicks that come too soon after one it accepted.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickBoost();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn2, "method 'clickShare'");
    shareButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickShare();
      }
    });
  }

  @Override
  public void unbind() {
    ViewHolderPostActive7Days target = this.target;
    // Throws on a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.isReadIcon = null;
    target.imageProduct = null;

    // Clearing both listeners keeps the buttons from holding a reference to the holder.
    boostButton.setOnClickListener(null);
    boostButton = null;
    shareButton.setOnClickListener(null);
    shareButton = null;
  }
}
