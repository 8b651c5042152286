/*
 * Binds the heading TextView with id title on construction and nulls it on unbind; a second unbind
 * throws IllegalStateException because target was already cleared.
 */
package com.obdafen.renrabex.ui.store.plan.adapter.view_holders;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ma.renrabex.R;

public class ViewHolderSection_ViewBinding implements Unbinder {
  private ViewHolderSection target;

  public ViewHolderSection_ViewBinding(ViewHolderSection target, View source) {
    this.target = target;

    // Fails at construction if the row's layout has no TextView with id title.
    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.title, "field 'titleTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    ViewHolderSection target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTextView = null;
  }
}
