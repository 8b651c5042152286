/*
 * Wires ViewHolderButtons to its layout. It looks up the label, icon, button and both divider
 * views by id, stores them in the holder's fields, and routes clicks on the button to the holder's
 * click method. unbind nulls every field and detaches the click listener, so the holder no longer
 * receives taps.
 */
package com.obdafen.renrabex.ui.login.adapter.view_holders;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renrabex.baseutility.utils.Button;

import ma.renrabex.R;

public class ViewHolderButtons_ViewBinding implements Unbinder {
  private ViewHolderButtons target;

  private View clickView;

  public ViewHolderButtons_ViewBinding(final ViewHolderButtons target, View source) {
    this.target = target;

    target.textView = Utils.findRequiredViewAsType(source, R.id.textButton, "field 'textView'", TextView.class);
    target.imageView = Utils.findRequiredViewAsType(source, R.id.img, "field 'imageView'", ImageView.class);
    View view;
    // The button is looked up once and used both as the button field and as the click target that
    // clickView keeps for unbind.
    view = Utils.findRequiredView(source, R.id.buttonLogIn, "field 'button' and method 'click'");
    target.button = Utils.castView(view, R.id.buttonLogIn, "field 'button'", Button.class);
    clickView = view;
    // ButterKnife's debouncing listener ignores further clicks until a re-enable that it posts has
    // run.
    clickView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickView) {
        target.click();
      }
    });
    target.left = Utils.findRequiredView(source, R.id.left, "field 'left'");
    target.right = Utils.findRequiredView(source, R.id.right, "field 'right'");
  }

  @Override
  public void unbind() {
    ViewHolderButtons target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textView = null;
    target.imageView = null;
    target.button = null;
    target.left = null;
    target.right = null;

    clickView.setOnClickListener(null);
    clickView = null;
  }
}
