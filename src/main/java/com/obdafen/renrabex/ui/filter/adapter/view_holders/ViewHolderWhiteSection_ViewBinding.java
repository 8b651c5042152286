/*
 * Fills ViewHolderWhiteSection's title field from the row view, failing in the constructor if
 * R.id.title is absent or not a TextView, and nulls it again in unbind().
 */
package com.obdafen.renrabex.ui.filter.adapter.view_holders;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ma.renrabex.R;

public class ViewHolderWhiteSection_ViewBinding implements Unbinder {
  private ViewHolderWhiteSection target;

  public ViewHolderWhiteSection_ViewBinding(ViewHolderWhiteSection target, View source) {
    this.target = target;

    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.title, "field 'titleTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    ViewHolderWhiteSection target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind() throw above.
    this.target = null;

    target.titleTextView = null;
  }
}
