/*
 * Connects a ViewHolderPaymentOption to its row views. It finds the icon and the title by id and
 * attaches a debounced click listener to the button view, and that listener calls click. unbind
 * reverses this by clearing the holder's two view fields and removing the listener.
 */
package com.obdafen.renrabex.ui.payment.adapter.view_holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ma.renrabex.R;

public class ViewHolderPaymentOption_ViewBinding implements Unbinder {
  private ViewHolderPaymentOption target;

  private View buttonView;

  public ViewHolderPaymentOption_ViewBinding(final ViewHolderPaymentOption target, View source) {
    this.target = target;

    View view;
    target.iconImageView = Utils.findRequiredViewAsType(source, R.id.icon, "field 'iconImageView'", ImageView.class);
    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.title, "field 'titleTextView'", TextView.class);
    // The tap target is R.id.button, not the whole row, and findRequiredView throws if that view
    // is absent from the layout.
    view = Utils.findRequiredView(source, R.id.button, "method 'click'");
    buttonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click();
      }
    });
  }

  @Override
  public void unbind() {
    ViewHolderPaymentOption target = this.target;
    // target is set to null on the first call, so a second unbind throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iconImageView = null;
    target.titleTextView = null;

    buttonView.setOnClickListener(null);
    buttonView = null;
  }
}
