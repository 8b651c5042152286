/*
 * Binds the five star ImageViews of DialogRateApp.CustomDialog and sends taps on them, and on
 * laterButton, to the matching dialog methods through debouncing listeners. Each view is looked up
 * once. The star views are cast into the dialog's ImageView fields, and each view is also kept
 * here so unbind can later remove its listener. unbind nulls the target first, so a second call
 * throws IllegalStateException. It then clears the star fields and detaches every listener.
 */
package com.obdafen.renrabex.ui.common.dialogs.rate;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ma.renrabex.R;

public class DialogRateApp$CustomDialog_ViewBinding implements Unbinder {
  private DialogRateApp.CustomDialog target;

  private View star1View;

  private View star2View;

  private View star3View;

  private View star4View;

  private View star5View;

  private View laterButtonView;

  public DialogRateApp$CustomDialog_ViewBinding(DialogRateApp.CustomDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with this description if the layout has no star1, and castView fails
    // if that view is not an ImageView.
    view = Utils.findRequiredView(source, R.id.star1, "field 'star1' and method 'star1Click'");
    target.star1 = Utils.castView(view, R.id.star1, "field 'star1'", ImageView.class);
    star1View = view;
    // The debouncing listener ignores clicks that arrive before the current click's re-enable post
    // has run, so a fast double tap calls star1Click once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.star1Click();
      }
    });
    view = Utils.findRequiredView(source, R.id.star2, "field 'star2' and method 'star2Click'");
    target.star2 = Utils.castView(view, R.id.star2, "field 'star2'", ImageView.class);
    star2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.star2Click();
      }
    });
    view = Utils.findRequiredView(source, R.id.star3, "field 'star3' and method 'star3Click'");
    target.star3 = Utils.castView(view, R.id.star3, "field 'star3'", ImageView.class);
    star3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.star3Click();
      }
    });
    view = Utils.findRequiredView(source, R.id.star4, "field 'star4' and method 'star4Click'");
    target.star4 = Utils.castView(view, R.id.star4, "field 'star4'", ImageView.class);
    star4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.star4Click();
      }
    });
    view = Utils.findRequiredView(source, R.id.star5, "field 'star5' and method 'star5Click'");
    target.star5 = Utils.castView(view, R.id.star5, "field 'star5'", ImageView.class);
    star5View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.star5Click();
      }
    });
    // laterButton maps to click, which only dismisses, so no dialog field is set for it.
    view = Utils.findRequiredView(source, R.id.laterButton, "method 'click'");
    laterButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click();
      }
    });
  }

  @Override
  public void unbind() {
    DialogRateApp.CustomDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.star1 = null;
    target.star2 = null;
    target.star3 = null;
    target.star4 = null;
    target.star5 = null;

    // Removing the listeners drops the anonymous classes' hold on the target, so the views no
    // longer reach the dialog.
    star1View.setOnClickListener(null);
    star1View = null;
    star2View.setOnClickListener(null);
    star2View = null;
    star3View.setOnClickListener(null);
    star3View = null;
    star4View.setOnClickListener(null);
    star4View = null;
    star5View.setOnClickListener(null);
    star5View = null;
    laterButtonView.setOnClickListener(null);
    laterButtonView = null;
  }
}
