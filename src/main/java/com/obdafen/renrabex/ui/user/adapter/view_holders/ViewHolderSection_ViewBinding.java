/*
 * ButterKnife binding that assigns the row's textMoreItems view to ViewHolderSection.textView,
 * failing if that view is missing or is not a TextView; unbind clears the reference.
 */
package com.obdafen.renrabex.ui.user.adapter.view_holders;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ma.renrabex.R;

public class ViewHolderSection_ViewBinding implements Unbinder {
  private ViewHolderSection target;

  public ViewHolderSection_ViewBinding(ViewHolderSection target, View source) {
    this.target = target;

    target.textView = Utils.findRequiredViewAsType(source, R.id.textMoreItems, "field 'textView'", TextView.class);
  }

  @Override
  public void unbind() {
    ViewHolderSection target = this.target;
    // A second unbind throws because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textView = null;
  }
}
