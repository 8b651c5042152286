/*
 * Binds the title, subtitle and image fields of ViewHolderDescription to views found by id in the
 * row, and throws if any is missing or has another type. unbind nulls the three fields and rejects
 * a second call.
 */
package com.obdafen.renrabex.ui.become_store.adapter.view_holders;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ma.renrabex.R;

public class ViewHolderDescription_ViewBinding implements Unbinder {
  private ViewHolderDescription target;

  public ViewHolderDescription_ViewBinding(ViewHolderDescription target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.subtitle = Utils.findRequiredViewAsType(source, R.id.subtitle, "field 'subtitle'", TextView.class);
    target.imageView = Utils.findRequiredViewAsType(source, R.id.imageView, "field 'imageView'", ImageView.class);
  }

  @Override
  public void unbind() {
    ViewHolderDescription target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind fail the check above.
    this.target = null;

    target.title = null;
    target.subtitle = null;
    target.imageView = null;
  }
}
