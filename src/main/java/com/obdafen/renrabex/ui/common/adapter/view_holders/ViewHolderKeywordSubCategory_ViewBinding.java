/*
 * Binds the sub-category row's text field and forwards taps on the button view to buttonClick.
 * unbind clears the field and detaches the listener. The button is not a holder field, so its
 * reference is kept here for unbinding.
 */
package com.obdafen.renrabex.ui.common.adapter.view_holders;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ma.renrabex.R;

public class ViewHolderKeywordSubCategory_ViewBinding implements Unbinder {
  private ViewHolderKeywordSubCategory target;

  private View buttonView;

  public ViewHolderKeywordSubCategory_ViewBinding(final ViewHolderKeywordSubCategory target,
      View source) {
    this.target = target;

    target.txtCategory = Utils.findRequiredViewAsType(source, R.id.title, "field 'txtCategory'", TextView.class);
    // Fails with a message naming buttonClick if the layout lacks this id.
    View view = Utils.findRequiredView(source, R.id.button, "method 'buttonClick'");
    buttonView = view;
    // The anonymous listener holds a reference to target, which is why unbind removes it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.buttonClick();
      }
    });
  }

  @Override
  public void unbind() {
    ViewHolderKeywordSubCategory target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Set to null first, so a second unbind call hits the check above.
    this.target = null;

    target.txtCategory = null;

    buttonView.setOnClickListener(null);
    buttonView = null;
  }
}
