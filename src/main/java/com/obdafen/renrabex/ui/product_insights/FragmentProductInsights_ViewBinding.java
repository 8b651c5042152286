/*
 * Attaches the fragment's annotated fields to views found by id in the source view, and routes
 * clicks on the boost button and the back view to bbuttonBoostClick and backClick. Both click
 * listeners are debouncing, so rapid repeated taps are collapsed. unbind undoes all of it, once.
 */
package com.obdafen.renrabex.ui.product_insights;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obdafen.renrabex.ui.common.views.BoostCountDown;

import ma.renrabex.R;

public class FragmentProductInsights_ViewBinding implements Unbinder {
  private FragmentProductInsights target;

  private View buttonBoostView;
  private View backView;

  public FragmentProductInsights_ViewBinding(final FragmentProductInsights target, View source) {
    this.target = target;

    // Each lookup throws, with the quoted field name in the message, when the id is missing from
    // the layout, so every bound view must exist.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.imageView = Utils.findRequiredViewAsType(source, R.id.image, "field 'imageView'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.titleProd, "field 'title'", TextView.class);
    target.price = Utils.findRequiredViewAsType(source, R.id.price, "field 'price'", TextView.class);
    target.timeTextView = Utils.findRequiredViewAsType(source, R.id.time, "field 'timeTextView'", TextView.class);
    target.boostInfo = Utils.findRequiredViewAsType(source, R.id.boostInfo, "field 'boostInfo'", BoostCountDown.class);
    target.isSellView = Utils.findRequiredView(source, R.id.isSellView, "field 'isSellView'");
    target.markSoldView = Utils.findRequiredView(source, R.id.markSoldView, "field 'markSoldView'");
    // The boost button is also kept in a local field so that unbind can remove its listener after
    // the target's field is cleared.
    buttonBoostView = Utils.findRequiredView(source, R.id.buttonBoost, "field 'buttonBoost' and method 'bbuttonBoostClick'");
    target.buttonBoost = buttonBoostView;
    buttonBoostView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.bbuttonBoostClick();
      }
    });
    target.boostedView = Utils.findRequiredView(source, R.id.boostedView, "field 'boostedView'");
    // The back view has no field on the fragment; only its click is bound.
    backView = Utils.findRequiredView(source, R.id.back, "method 'backClick'");
    backView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.backClick();
      }
    });
  }

  @Override
  public void unbind() {
    FragmentProductInsights target = this.target;
    // A second call throws because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.imageView = null;
    target.title = null;
    target.price = null;
    target.timeTextView = null;
    target.boostInfo = null;
    target.isSellView = null;
    target.markSoldView = null;
    target.buttonBoost = null;
    target.boostedView = null;

    // Listeners are removed so the views no longer call into the fragment after unbinding.
    buttonBoostView.setOnClickListener(null);
    buttonBoostView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
