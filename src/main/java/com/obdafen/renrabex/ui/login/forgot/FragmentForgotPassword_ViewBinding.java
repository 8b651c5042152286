/*
 * Connects FragmentForgotPassword to its layout. The constructor assigns the recycler view, button
 * and two label fields, and sets listeners so that a press on button calls buttonClick and a press
 * on back_button calls backClick. unbind clears the fields, removes both listeners and releases
 * the views.
 */
package com.obdafen.renrabex.ui.login.forgot;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renrabex.baseutility.utils.Button;

import ma.renrabex.R;

public class FragmentForgotPassword_ViewBinding implements Unbinder {
  private FragmentForgotPassword target;

  private View buttonView;

  private View backButtonView;

  /**
   * target is final because the click listeners below capture it.
   */
  public FragmentForgotPassword_ViewBinding(final FragmentForgotPassword target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    // The button view is looked up once, then used both as the field and as the click source, with
    // its view kept for unbind.
    view = Utils.findRequiredView(source, R.id.button, "field 'button' and method 'buttonClick'");
    // castView throws if the view found under button is not the library Button type the fragment
    // declares.
    target.button = Utils.castView(view, R.id.button, "field 'button'", Button.class);
    buttonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.buttonClick();
      }
    });
    target.buttonTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'buttonTitle'", TextView.class);
    target.titleError = Utils.findRequiredViewAsType(source, R.id.titleError, "field 'titleError'", TextView.class);
    // The back button is not stored on the fragment. Only its listener is set, and the view is
    // kept here so that unbind can detach it.
    view = Utils.findRequiredView(source, R.id.back_button, "method 'backClick'");
    backButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.backClick();
      }
    });
  }

  @Override
  public void unbind() {
    FragmentForgotPassword target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes a repeated unbind throw, not clear fields that are already empty.
    this.target = null;

    target.recyclerView = null;
    target.button = null;
    target.buttonTitle = null;
    target.titleError = null;

    // Removing the listeners drops their references to the fragment so it can be released after
    // unbind.
    buttonView.setOnClickListener(null);
    buttonView = null;
    backButtonView.setOnClickListener(null);
    backButtonView = null;
  }
}
