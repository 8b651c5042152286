/*
 * Looks up the month, coins and price TextViews in the row on construction and assigns them to the
 * holder. Unbind nulls all three and throws if called a second time.
 */
package com.obdafen.renrabex.ui.store.plan.adapter.view_holders;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ma.renrabex.R;

public class ViewHolderCurrentPlan_ViewBinding implements Unbinder {
  private ViewHolderCurrentPlan target;

  public ViewHolderCurrentPlan_ViewBinding(ViewHolderCurrentPlan target, View source) {
    this.target = target;

    // Each lookup fails at once if the layout lacks that id or the view is not a TextView, so
    // layout ids must match the holder's @BindView ids.
    target.monthTextView = Utils.findRequiredViewAsType(source, R.id.month, "field 'monthTextView'", TextView.class);
    target.coinsTextView = Utils.findRequiredViewAsType(source, R.id.coins, "field 'coinsTextView'", TextView.class);
    target.dhCoinsTextView = Utils.findRequiredViewAsType(source, R.id.dhCoins, "field 'dhCoinsTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    ViewHolderCurrentPlan target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.monthTextView = null;
    target.coinsTextView = null;
    target.dhCoinsTextView = null;
  }
}
