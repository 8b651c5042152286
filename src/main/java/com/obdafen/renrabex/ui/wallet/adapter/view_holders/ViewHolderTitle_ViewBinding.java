/*
 * Butter Knife binding that fills ViewHolderTitle's two text views from the row view and nulls
 * them again in unbind; this row has no click handlers.
 */
package com.obdafen.renrabex.ui.wallet.adapter.view_holders;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ma.renrabex.R;

public class ViewHolderTitle_ViewBinding implements Unbinder {
  private ViewHolderTitle target;

  @UiThread
  public ViewHolderTitle_ViewBinding(ViewHolderTitle target, View source) {
    this.target = target;

    // Throws if either id is absent or its view is not a TextView.
    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.title, "field 'titleTextView'", TextView.class);
    target.descriptionTextView = Utils.findRequiredViewAsType(source, R.id.description, "field 'descriptionTextView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ViewHolderTitle target = this.target;
    // Unbinding twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTextView = null;
    target.descriptionTextView = null;
  }
}
