/*
 * Binds DialogSecurityAdvice.CustomDialog to its layout. Five typed views (the pager, the title,
 * the description and both arrows) go into the dialog's fields. The cancel, left and right buttons
 * get debounced click listeners that call cancelClick, leftClick and rightClick. unbind runs once
 * and reverses both steps, nulling the fields and detaching the listeners.
 */
package com.obdafen.renrabex.ui.conversation.dialogs;

import android.support.annotation.CallSuper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ma.renrabex.R;

public class DialogSecurityAdvice$CustomDialog_ViewBinding implements Unbinder {
  private DialogSecurityAdvice.CustomDialog target;

  /**
   * The three button views are kept only so that unbind can detach their listeners; the arrow
   * images are bound separately as fields.
   */
  private View cancelButton;

  private View leftButton;

  private View rightButton;

  public DialogSecurityAdvice$CustomDialog_ViewBinding(DialogSecurityAdvice.CustomDialog target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType also checks the view's class, so if, for example, R.id.title were not
    // a TextView, binding would fail here instead of at first use.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.title, "field 'titleTextView'", TextView.class);
    target.descriptionTextView = Utils.findRequiredViewAsType(source, R.id.description, "field 'descriptionTextView'", TextView.class);
    target.arrowLeft = Utils.findRequiredViewAsType(source, R.id.arrowLeft, "field 'arrowLeft'", ImageView.class);
    target.arrowRight = Utils.findRequiredViewAsType(source, R.id.arrowRight, "field 'arrowRight'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.cancelButton, "method 'cancelClick'");
    cancelButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cancelClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.leftButton, "method 'leftClick'");
    leftButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.leftClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.rightButton, "method 'rightClick'");
    rightButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.rightClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DialogSecurityAdvice.CustomDialog target = this.target;
    // A second call throws, because the first call has already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.titleTextView = null;
    target.descriptionTextView = null;
    target.arrowLeft = null;
    target.arrowRight = null;

    // Each listener is detached before its reference is dropped, so the buttons no longer call
    // into a released dialog.
    cancelButton.setOnClickListener(null);
    cancelButton = null;
    leftButton.setOnClickListener(null);
    leftButton = null;
    rightButton.setOnClickListener(null);
    rightButton = null;
  }
}
