package com.obdafen.renrabex.ui.notification.adapter.view_holders.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ma.renrabex.R;

/**
 * Wires a ViewHolderUserReactivatedPost to its row. The constructor finds the product image, title
 * text and read icon by id and stores them in the holder, then makes the clickable view call
 * userClick through a debouncing listener. unbind nulls those three fields and detaches the
 * listener, and it may be called only once.
 */
public class ViewHolderUserReactivatedPost_ViewBinding implements Unbinder {
  private ViewHolderUserReactivatedPost target;

  private View clickableView;

  public ViewHolderUserReactivatedPost_ViewBinding(ViewHolderUserReactivatedPost target,
      View source) {
    this.target = target;

    View view;
    target.imageProduct = Utils.findRequiredViewAsType(source, R.id.imageProduct, "field 'imageProduct'", ImageView.class);
    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.title, "field 'titleTextView'", TextView.class);
    target.isReadIcon = Utils.findRequiredViewAsType(source, R.id.isReadIcon, "field 'isReadIcon'", ImageView.class);
    // The layout must contain this id; otherwise binding fails with an error that names userClick.
    view = Utils.findRequiredView(source, R.id.view, "method 'userClick'");
    clickableView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.userClick();
      }
    });
  }

  @Override
  public void unbind() {
    ViewHolderUserReactivatedPost target = this.target;
    // Because target is cleared before the fields, a second unbind is detected here and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageProduct = null;
    target.titleTextView = null;
    target.isReadIcon = null;

    clickableView.setOnClickListener(null);
    clickableView = null;
  }
}
