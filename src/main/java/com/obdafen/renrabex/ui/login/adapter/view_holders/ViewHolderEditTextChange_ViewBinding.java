/*
 * Looks up the edit text and icon views by id for ViewHolderEditTextChange, and fails if either is
 * missing or of the wrong type. unbind clears both fields.
 */
package com.obdafen.renrabex.ui.login.adapter.view_holders;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renrabex.baseutility.text_views.EditTextStyled;

import ma.renrabex.R;

public class ViewHolderEditTextChange_ViewBinding implements Unbinder {
  private ViewHolderEditTextChange target;

  public ViewHolderEditTextChange_ViewBinding(ViewHolderEditTextChange target, View source) {
    this.target = target;

    target.editText = Utils.findRequiredViewAsType(source, R.id.editText, "field 'editText'", EditTextStyled.class);
    target.icon = Utils.findRequiredViewAsType(source, R.id.icon, "field 'icon'", ImageView.class);
  }

  @Override
  public void unbind() {
    ViewHolderEditTextChange target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a repeated unbind hit the check above and throw
    // IllegalStateException.
    this.target = null;

    target.editText = null;
    target.icon = null;
  }
}
