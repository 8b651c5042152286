/*
 * Binds ViewHolderSection's title and allview fields and sends clicks on allview, through a
 * debouncing listener, to click(). The view is also kept in allView so that unbind can remove its
 * listener and release it.
 */
package com.obdafen.renrabex.ui.product_profile.adapter.view_holders;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ma.renrabex.R;

public class ViewHolderSection_ViewBinding implements Unbinder {
  private ViewHolderSection target;

  private View allView;

  public ViewHolderSection_ViewBinding(final ViewHolderSection target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    View view;
    // One lookup serves as both the field and the click target. The error message names both uses,
    // so a missing id reports each of them.
    allView = view = Utils.findRequiredView(source, R.id.allview, "field 'allview' and method 'click'");
    target.allview = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click();
      }
    });
  }

  @Override
  public void unbind() {
    ViewHolderSection target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.allview = null;

    allView.setOnClickListener(null);
    allView = null;
  }
}
