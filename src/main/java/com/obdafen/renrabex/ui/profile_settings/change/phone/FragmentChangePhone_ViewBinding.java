/*
 * Connects FragmentChangePhone to its layout in the same way as the password binding, without the
 * show/hide control. Required views are looked up by id and stored in the fragment, and the button
 * and back button are wired to buttonClick and backClick. unbind clears the fields and both
 * listeners, and throws if called twice.
 */
package com.obdafen.renrabex.ui.profile_settings.change.phone;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renrabex.baseutility.utils.Button;

import ma.renrabex.R;

public class FragmentChangePhone_ViewBinding implements Unbinder {
  private FragmentChangePhone target;

  /**
   * Kept only so unbind can remove its click listener.
   */
  private View buttonView;

  private View backButtonView;

  public FragmentChangePhone_ViewBinding(final FragmentChangePhone target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.button, "field 'button' and method 'buttonClick'");
    target.button = Utils.castView(view, R.id.button, "field 'button'", Button.class);
    buttonView = view;
    // Rapid repeat clicks are dropped, so a fast double tap does not call buttonClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.buttonClick();
      }
    });
    // Label, error text and title come from the ids title, titleError and titleTOp.
    target.buttonTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'buttonTitle'", TextView.class);
    target.titleError = Utils.findRequiredViewAsType(source, R.id.titleError, "field 'titleError'", TextView.class);
    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.titleTOp, "field 'titleTextView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.back_button, "method 'backClick'");
    backButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.backClick();
      }
    });
  }

  @Override
  public void unbind() {
    FragmentChangePhone target = this.target;
    // Clearing target first makes a second unbind throw here instead of touching views already set
    // to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.button = null;
    target.buttonTitle = null;
    target.titleError = null;
    target.titleTextView = null;

    buttonView.setOnClickListener(null);
    buttonView = null;
    backButtonView.setOnClickListener(null);
    backButtonView = null;
  }
}
