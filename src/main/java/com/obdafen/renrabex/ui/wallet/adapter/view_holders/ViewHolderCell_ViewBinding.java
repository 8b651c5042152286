/*
 * Butter Knife binding for ViewHolderCell. It finds the icon, the two text views and the pending
 * view in the row, and wires the transactions button to click. unbind releases all of them.
 */
package com.obdafen.renrabex.ui.wallet.adapter.view_holders;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ma.renrabex.R;

public class ViewHolderCell_ViewBinding implements Unbinder {
  private ViewHolderCell target;

  private View buttonTransactionsView;

  @UiThread
  public ViewHolderCell_ViewBinding(final ViewHolderCell target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if its id is missing, and the typed lookups also throw if the view has
    // another class, so the layout must define all five ids.
    target.icon_transaction = Utils.findRequiredViewAsType(source, R.id.icon_transaction, "field 'icon_transaction'", ImageView.class);
    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.title, "field 'titleTextView'", TextView.class);
    target.descriptionTextView = Utils.findRequiredViewAsType(source, R.id.description, "field 'descriptionTextView'", TextView.class);
    target.pendingView = Utils.findRequiredView(source, R.id.pendingView, "field 'pendingView'");
    view = Utils.findRequiredView(source, R.id.buttonTransactions, "method 'click'");
    buttonTransactionsView = view;
    // Debounced: a second tap before the first has been handled is dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ViewHolderCell target = this.target;
    // Unbinding twice throws since the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.icon_transaction = null;
    target.titleTextView = null;
    target.descriptionTextView = null;
    target.pendingView = null;

    // Removing the listener stops taps from reaching a holder whose view fields are already null.
    buttonTransactionsView.setOnClickListener(null);
    buttonTransactionsView = null;
  }
}
