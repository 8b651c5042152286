/*
 * Connects a ViewHolderWelcome to its row layout. The constructor finds the textHead and subTitle
 * views and stores them in the holder's two text fields, and unbind clears them again.
 */
package com.obdafen.renrabex.ui.login.adapter.view_holders;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ma.renrabex.R;

public class ViewHolderWelcome_ViewBinding implements Unbinder {
  private ViewHolderWelcome target;

  public ViewHolderWelcome_ViewBinding(ViewHolderWelcome target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view is not a TextView, so the row
    // layout must contain both ids.
    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.textHead, "field 'titleTextView'", TextView.class);
    target.subTitleTextView = Utils.findRequiredViewAsType(source, R.id.subTitle, "field 'subTitleTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    ViewHolderWelcome target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first means a second unbind call hits the check above and throws
    // IllegalStateException.
    this.target = null;

    target.titleTextView = null;
    target.subTitleTextView = null;
  }
}
