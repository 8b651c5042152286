/*
 * Wires ViewHolderInAppAd. It assigns the holder's text and background image fields from the row
 * view and routes taps on sellButton and root to sellClick and rootClick through debouncing
 * listeners. unbind nulls those fields and removes the listeners.
 */
package com.obdafen.renrabex.ui.feed.adapter.viewholders;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ma.renrabex.R;

public class ViewHolderInAppAd_ViewBinding implements Unbinder {
  private ViewHolderInAppAd target;

  private View sellButtonView;

  private View rootView;

  @UiThread
  public ViewHolderInAppAd_ViewBinding(final ViewHolderInAppAd target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or has the wrong type, so item_inapp_ad must hold
    // makeMoneyText as a TextView and bgImage as an ImageView.
    target.makeMoneyTextView = Utils.findRequiredViewAsType(source, R.id.makeMoneyText, "field 'makeMoneyTextView'", TextView.class);
    target.bgImage = Utils.findRequiredViewAsType(source, R.id.bgImage, "field 'bgImage'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.sellButton, "method 'sellClick'");
    sellButtonView = view;
    // DebouncingOnClickListener suppresses repeated clicks in quick succession, so a fast double
    // tap yields one sellClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sellClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.root, "method 'rootClick'");
    rootView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.rootClick();
      }
    });
  }

  @Override
  public void unbind() {
    ViewHolderInAppAd target = this.target;
    // Throws on a second unbind, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.makeMoneyTextView = null;
    target.bgImage = null;

    // The views are kept in fields so their listeners can be detached here.
    sellButtonView.setOnClickListener(null);
    sellButtonView = null;
    rootView.setOnClickListener(null);
    rootView = null;
  }
}
