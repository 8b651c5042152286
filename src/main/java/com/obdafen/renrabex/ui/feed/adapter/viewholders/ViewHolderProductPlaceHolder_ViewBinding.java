/*
 * Assigns ViewHolderProductPlaceHolder's imageView from R.id.imgProduct in the row view and clears
 * it on unbind. The lookup throws if the view is absent or is not an ImageView.
 */
package com.obdafen.renrabex.ui.feed.adapter.viewholders;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ma.renrabex.R;

public class ViewHolderProductPlaceHolder_ViewBinding implements Unbinder {
  private ViewHolderProductPlaceHolder target;

  @UiThread
  public ViewHolderProductPlaceHolder_ViewBinding(ViewHolderProductPlaceHolder target,
      View source) {
    this.target = target;

    target.imageView = Utils.findRequiredViewAsType(source, R.id.imgProduct, "field 'imageView'", ImageView.class);
  }

  @Override
  public void unbind() {
    ViewHolderProductPlaceHolder target = this.target;
    // Calling unbind twice throws, because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageView = null;
  }
}
