/*
 * Connects FragmentBoostAdOptions to its layout. It looks up six views by id into the fragment's
 * fields, each required to exist and to match its field's type, and attaches debounced click
 * listeners that route four more views to the fragment's handlers. unbind runs once, nulling the
 * fragment's view fields and removing every listener; a second call throws IllegalStateException.
 */
package com.obdafen.renrabex.ui.boost_ad;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.wunderlist.slidinglayer.SlidingLayer;

import ma.renrabex.R;

public class FragmentBoostAdOptions_ViewBinding implements Unbinder {
  private FragmentBoostAdOptions target;

  /**
   * Each clickable view is kept in a field so unbind can remove its listener later.
   */
  private View topView;

  private View packAdView;

  private View backButtonView;

  private View infoButtonView;

  public FragmentBoostAdOptions_ViewBinding(final FragmentBoostAdOptions target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.slidingLayer = Utils.findRequiredViewAsType(source, R.id.slidingLayer, "field 'slidingLayer'", SlidingLayer.class);
    target.arrow = Utils.findRequiredViewAsType(source, R.id.arrow, "field 'arrow'", ImageView.class);
    target.turbo_daysTextView = Utils.findRequiredViewAsType(source, R.id.turbo_days, "field 'turbo_daysTextView'", TextView.class);
    target.turboBoostTitleButton = Utils.findRequiredViewAsType(source, R.id.turboBoostTitleButton, "field 'turboBoostTitleButton'", TextView.class);
    target.titleCurrencyTextView = Utils.findRequiredViewAsType(source, R.id.titleCurrency, "field 'titleCurrencyTextView'", TextView.class);
    // Tapping the top area, not just the arrow image, toggles the sliding layer.
    view = Utils.findRequiredView(source, R.id.top, "method 'arrowButtonClick'");
    topView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.arrowButtonClick();
      }
    });
    // The packAd view triggers comboClick, which selects the default plan and starts payment.
    view = Utils.findRequiredView(source, R.id.packAd, "method 'comboClick'");
    packAdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.comboClick();
      }
    });
    // back_button pops the fragment, and infoButton below opens the turbo info.
    view = Utils.findRequiredView(source, R.id.back_button, "method 'backClick'");
    backButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.backClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.infoButton, "method 'infoButtonPackClick'");
    infoButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.infoButtonPackClick();
      }
    });
  }

  @Override
  public void unbind() {
    FragmentBoostAdOptions target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Clearing target first makes any later unbind call hit the exception above.
    this.target = null;

    target.recyclerView = null;
    target.slidingLayer = null;
    target.arrow = null;
    target.turbo_daysTextView = null;
    target.turboBoostTitleButton = null;
    target.titleCurrencyTextView = null;

    // Removing the listeners drops the anonymous callbacks that capture the fragment, so these
    // views no longer reference it.
    topView.setOnClickListener(null);
    topView = null;
    packAdView.setOnClickListener(null);
    packAdView = null;
    backButtonView.setOnClickListener(null);
    backButtonView = null;
    infoButtonView.setOnClickListener(null);
    infoButtonView = null;
  }
}
