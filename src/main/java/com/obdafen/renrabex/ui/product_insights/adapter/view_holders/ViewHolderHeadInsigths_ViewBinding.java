/*
 * Connects a ViewHolderHeadInsigths to its row layout. The constructor looks up each view by
 * resource id and stores it in the matching holder field. unbind clears those fields and its own
 * target. Each lookup is required, so a layout that lacks any of these ids fails at construction
 * with an exception that names the field from its description string.
 */
package com.obdafen.renrabex.ui.product_insights.adapter.view_holders;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obdafen.renrabex.ui.common.views.BoostCountDown;

import ma.renrabex.R;

public class ViewHolderHeadInsigths_ViewBinding implements Unbinder {
  private ViewHolderHeadInsigths target;

  public ViewHolderHeadInsigths_ViewBinding(ViewHolderHeadInsigths target, View source) {
    this.target = target;

    target.imageView = Utils.findRequiredViewAsType(source, R.id.image, "field 'imageView'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.titleProd, "field 'title'", TextView.class);
    target.price = Utils.findRequiredViewAsType(source, R.id.price, "field 'price'", TextView.class);
    target.timeTextView = Utils.findRequiredViewAsType(source, R.id.time, "field 'timeTextView'", TextView.class);
    target.boostInfo = Utils.findRequiredViewAsType(source, R.id.boostInfo, "field 'boostInfo'", BoostCountDown.class);
    target.isSellView = Utils.findRequiredView(source, R.id.isSellView, "field 'isSellView'");
    target.markSoldView = Utils.findRequiredView(source, R.id.markSoldView, "field 'markSoldView'");
  }

  @Override
  public void unbind() {
    ViewHolderHeadInsigths target = this.target;
    // unbind can run only once: the first call clears target, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageView = null;
    target.title = null;
    target.price = null;
    target.timeTextView = null;
    target.boostInfo = null;
    target.isSellView = null;
    target.markSoldView = null;
  }
}
