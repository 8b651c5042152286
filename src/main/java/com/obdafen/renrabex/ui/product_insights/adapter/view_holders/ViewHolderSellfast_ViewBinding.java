/*
 * Wires a ViewHolderSellfast to its layout. It fills the three check image fields and gives the
 * boost, Facebook and WhatsApp item views each a debounced click listener, which calls clickBtn1,
 * clickBtn2 or clickBtn3 in turn. The three item views are kept in fields so that unbind can
 * detach their listeners.
 */
package com.obdafen.renrabex.ui.product_insights.adapter.view_holders;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ma.renrabex.R;

public class ViewHolderSellfast_ViewBinding implements Unbinder {
  private ViewHolderSellfast target;

  private View boostItemView;

  private View facebookItemView;

  private View whatsAppItemView;

  public ViewHolderSellfast_ViewBinding(ViewHolderSellfast target, View source) {
    this.target = target;

    View view;
    // Every lookup is required, and a missing id throws an exception that names the field or
    // method from its description string.
    target.check1 = Utils.findRequiredViewAsType(source, R.id.check1, "field 'check1'", ImageView.class);
    target.check2 = Utils.findRequiredViewAsType(source, R.id.check2, "field 'check2'", ImageView.class);
    target.check3 = Utils.findRequiredViewAsType(source, R.id.check3, "field 'check3'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.boostItem, "method 'clickBtn1'");
    boostItemView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickBtn1();
      }
    });
    view = Utils.findRequiredView(source, R.id.faceebookItem, "method 'clickBtn2'");
    facebookItemView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickBtn2();
      }
    });
    view = Utils.findRequiredView(source, R.id.whatsAppItem, "method 'clickBtn3'");
    whatsAppItemView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickBtn3();
      }
    });
  }

  @Override
  public void unbind() {
    ViewHolderSellfast target = this.target;
    // target is cleared before anything else, so a second unbind throws here; the image fields and
    // all three listeners are then cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.check1 = null;
    target.check2 = null;
    target.check3 = null;

    boostItemView.setOnClickListener(null);
    boostItemView = null;
    facebookItemView.setOnClickListener(null);
    facebookItemView = null;
    whatsAppItemView.setOnClickListener(null);
    whatsAppItemView = null;
  }
}
