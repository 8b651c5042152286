/*
 * Binds a ViewHolderUserBoughtVas to its layout. Two ImageViews and two plain Views are found by
 * id and stored on the holder, and clicks on R.id.view reach userClick() through a debounced
 * listener. unbind() sets all four fields and the click view to null, and throws if called again.
 */
package com.obdafen.renrabex.ui.notification.adapter.view_holders.activity;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ma.renrabex.R;

public class   ViewHolderUserBoughtVas_ViewBinding implements Unbinder {
  private ViewHolderUserBoughtVas target;

  private View clickView;

  public ViewHolderUserBoughtVas_ViewBinding(final ViewHolderUserBoughtVas target,
      View source) {
    this.target = target;

    View view;
    target.imageProduct = Utils.findRequiredViewAsType(source, R.id.imageProduct, "field 'imageProduct'", ImageView.class);
    target.isReadIcon = Utils.findRequiredViewAsType(source, R.id.isReadIcon, "field 'isReadIcon'", ImageView.class);
    // The badges are fetched as plain View objects with findRequiredView, since the holder only
    // toggles their visibility.
    target.boostView = Utils.findRequiredView(source, R.id.boostView, "field 'boostView'");
    target.featuredView = Utils.findRequiredView(source, R.id.featuredView, "field 'featuredView'");
    view = Utils.findRequiredView(source, R.id.view, "method 'userClick'");
    clickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.userClick();
      }
    });
  }

  @Override
  public void unbind() {
    // Copying target to a local variable first lets the field be cleared before the holder's
    // fields are set to null.
    ViewHolderUserBoughtVas target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageProduct = null;
    target.isReadIcon = null;
    target.boostView = null;
    target.featuredView = null;

    clickView.setOnClickListener(null);
    clickView = null;
  }
}
