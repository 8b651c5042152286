/*
 * Binds the trial countdown holder by filling its text field from the name id. It routes debounced
 * clicks on additionalBtn to the holder's click method. unbind clears both and may run only once.
 */
package com.obdafen.renrabex.ui.profile_settings.adapter.view_holders;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renrabex.baseutility.text_views.TextViewStyled;

import ma.renrabex.R;

public class ViewHolderTrialShopCountDown_ViewBinding implements Unbinder {
  private ViewHolderTrialShopCountDown target;

  private View viewAdditionalBtn;

  public ViewHolderTrialShopCountDown_ViewBinding(final ViewHolderTrialShopCountDown target,
      View source) {
    this.target = target;

    View view;
    target.textView = Utils.findRequiredViewAsType(source, R.id.name, "field 'textView'", TextViewStyled.class);
    // Taps are taken from additionalBtn, not from the name text; the view is kept so unbind can
    // detach its listener.
    view = Utils.findRequiredView(source, R.id.additionalBtn, "method 'click'");
    viewAdditionalBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click();
      }
    });
  }

  @Override
  public void unbind() {
    ViewHolderTrialShopCountDown target = this.target;
    // A null target means bindings were already cleared, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textView = null;

    viewAdditionalBtn.setOnClickListener(null);
    viewAdditionalBtn = null;
  }
}
