/*
 * Binds ViewHolderEditText's title, edit text, show/hide button, icon, underline and info views by
 * id, and routes taps on the show/hide button to showHideClick. Each lookup throws if the view is
 * absent or has the wrong type. unbind nulls all six fields, removes the click listener and throws
 * if it was already called.
 */
package com.obdafen.renrabex.ui.login.adapter.view_holders;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renrabex.baseutility.text_views.EditTextStyled;
import com.renrabex.baseutility.utils.Button;

import ma.renrabex.R;

public class ViewHolderEditText_ViewBinding implements Unbinder {
  private ViewHolderEditText target;

  private View clickView;

  public ViewHolderEditText_ViewBinding(final ViewHolderEditText target, View source) {
    this.target = target;

    target.textView = Utils.findRequiredViewAsType(source, R.id.titleText, "field 'textView'", TextView.class);
    target.editText = Utils.findRequiredViewAsType(source, R.id.editText, "field 'editText'", EditTextStyled.class);
    View view;
    // One lookup serves both the button field and the click target; clickView keeps it so that
    // unbind can detach the listener.
    view = Utils.findRequiredView(source, R.id.showHideButton, "field 'showHideButton' and method 'showHideClick'");
    target.showHideButton = Utils.castView(view, R.id.showHideButton, "field 'showHideButton'", Button.class);
    clickView = view;
    // The debouncing listener ignores further clicks until a re-enable that it posts to the view
    // has run.
    clickView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickView) {
        target.showHideClick();
      }
    });
    target.showIcon = Utils.findRequiredViewAsType(source, R.id.showIcon, "field 'showIcon'", ImageView.class);
    target.viewLine = Utils.findRequiredView(source, R.id.viewLine, "field 'viewLine'");
    target.infoText = Utils.findRequiredViewAsType(source, R.id.infoText, "field 'infoText'", TextView.class);
  }

  @Override
  public void unbind() {
    ViewHolderEditText target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textView = null;
    target.editText = null;
    target.showHideButton = null;
    target.showIcon = null;
    target.viewLine = null;
    target.infoText = null;

    clickView.setOnClickListener(null);
    clickView = null;
  }
}
