/*
 * Connects DialogShareLocation's view fields and click handlers to its inflated layout, in
 * ButterKnife's binder form. The constructor looks up each view by id as a required view and
 * assigns it to the target. It keeps the two clickable views so that unbind can detach their
 * listeners. Clicks go through DebouncingOnClickListener and are forwarded to cancelClick and
 * shareClick. unbind clears everything once; a second call throws.
 */
package com.obdafen.renrabex.ui.conversation.dialogs;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ma.renrabex.R;

public class DialogShareLocation_ViewBinding implements Unbinder {
  private DialogShareLocation target;

  private View cancelButtonView;

  private View shareButtonView;

  public DialogShareLocation_ViewBinding(DialogShareLocation target, View source) {
    this.target = target;

    View view;
    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.title, "field 'titleTextView'", TextView.class);
    target.titleButtonTextView = Utils.findRequiredViewAsType(source, R.id.titleButton, "field 'titleButtonTextView'", TextView.class);
    // pin is bound as a plain View, with no type check.
    target.pin = Utils.findRequiredView(source, R.id.pin, "field 'pin'");
    view = Utils.findRequiredView(source, R.id.cancelButton, "method 'cancelClick'");
    cancelButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.cancelClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.button, "method 'shareClick'");
    shareButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.shareClick();
      }
    });
  }

  @Override
  public void unbind() {
    DialogShareLocation target = this.target;
    // Because target is nulled just after this check, a repeated unbind fails here instead of
    // touching views that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTextView = null;
    target.titleButtonTextView = null;
    target.pin = null;

    // Removing the listeners stops the views from holding anonymous listeners that still reference
    // the dialog.
    cancelButtonView.setOnClickListener(null);
    cancelButtonView = null;
    shareButtonView.setOnClickListener(null);
    shareButtonView = null;
  }
}
