/*
 * Binds ViewHolderCongratulationPostFirstTime to its layout. It assigns the read icon and attaches
 * debounced click listeners: btn2 goes to productClick and btn1 goes to adProductClick. unbind
 * clears the field and both listeners, and it can run only once.
 */
package com.obdafen.renrabex.ui.notification.adapter.view_holders.activity;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ma.renrabex.R;

public class ViewHolderCongratulationPostFirstTime_ViewBinding implements Unbinder {
  private ViewHolderCongratulationPostFirstTime target;

  private View btn2View;

  private View btn1View;

  public ViewHolderCongratulationPostFirstTime_ViewBinding(
      final ViewHolderCongratulationPostFirstTime target, View source) {
    this.target = target;

    target.isReadIcon = Utils.findRequiredViewAsType(source, R.id.isReadIcon, "field 'isReadIcon'", ImageView.class);
    // The string names the handler method for the exception thrown when the btn2 id is missing.
    btn2View = Utils.findRequiredView(source, R.id.btn2, "method 'productClick'");
    btn2View.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.productClick();
      }
    });
    // btn1 is looked up after btn2, and each lookup throws on its own if its id is missing.
    btn1View = Utils.findRequiredView(source, R.id.btn1, "method 'adProductClick'");
    btn1View.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.adProductClick();
      }
    });
  }

  @Override
  public void unbind() {
    ViewHolderCongratulationPostFirstTime target = this.target;
    // The binding can be released once; a repeated call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.isReadIcon = null;

    // Both listeners are removed so that neither anonymous class keeps the holder alive.
    btn2View.setOnClickListener(null);
    btn2View = null;
    btn1View.setOnClickListener(null);
    btn1View = null;
  }
}
