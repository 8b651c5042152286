/*
 * Finds the upload view for ViewHolderUploadPhotoCover and sends its clicks to buttonCLick through
 * a debouncing listener. The holder has no bound view fields, so the click target is the only view
 * reference held. unbind detaches that listener and throws if called twice.
 */
package com.obdafen.renrabex.ui.login.adapter.view_holders;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ma.renrabex.R;

public class ViewHolderUploadPhotoCover_ViewBinding implements Unbinder {
  private ViewHolderUploadPhotoCover target;

  private View clickView;

  public ViewHolderUploadPhotoCover_ViewBinding(final ViewHolderUploadPhotoCover target,
                                                View source) {
    this.target = target;

    View view;
    // Throws if the layout has no view with this id.
    view = Utils.findRequiredView(source, R.id.upload, "method 'buttonCLick'");
    clickView = view;
    clickView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickView) {
        target.buttonCLick();
      }
    });
  }

  @Override
  public void unbind() {
    ViewHolderUploadPhotoCover target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    clickView.setOnClickListener(null);
    clickView = null;
  }
}
