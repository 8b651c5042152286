/*
 * Connects a ViewHolderUserRegistered to its inflated layout. The constructor looks up the title
 * and read-icon views by id and assigns them into the holder. It then hooks the view with id view
 * so that clicks reach buttonClick. unbind reverses this once, clearing the fields and the click
 * listener.
 */
package com.obdafen.renrabex.ui.notification.adapter.view_holders.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ma.renrabex.R;

public class ViewHolderUserRegistered_ViewBinding implements Unbinder {
  private ViewHolderUserRegistered target;

  private View clickView;

  public ViewHolderUserRegistered_ViewBinding(final ViewHolderUserRegistered target, View source) {
    this.target = target;

    View view;
    // A required lookup fails if the layout lacks the id; the quoted text names the field for that
    // error.
    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.title, "field 'titleTextView'", TextView.class);
    target.isReadIcon = Utils.findRequiredViewAsType(source, R.id.isReadIcon, "field 'isReadIcon'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.view, "method 'buttonClick'");
    clickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.buttonClick();
      }
    });
  }

  @Override
  public void unbind() {
    ViewHolderUserRegistered target = this.target;
    // target doubles as the bound flag, so a second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTextView = null;
    target.isReadIcon = null;

    // Removing the listener drops the anonymous class's reference to the holder.
    clickView.setOnClickListener(null);
    clickView = null;
  }
}
