/*
 * Connects FragmentEmail to its layout. recyclerView, button, buttonTitle and titleError are
 * looked up as required views, so missing or wrongly typed views throw. A tap on R.id.button calls
 * buttonClick and a tap on R.id.back_button calls backClick. Both click views are kept in fields
 * so that unbind can remove their listeners as well as nulling the fragment's fields; calling
 * unbind twice throws IllegalStateException.
 */
package com.obdafen.renrabex.ui.login.register.email;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renrabex.baseutility.utils.Button;

import ma.renrabex.R;

public class FragmentEmail_ViewBinding implements Unbinder {
  private FragmentEmail target;

  private View buttonView;

  private View backButtonView;

  public FragmentEmail_ViewBinding(final FragmentEmail target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.button, "field 'button' and method 'buttonClick'");
    target.button = Utils.castView(view, R.id.button, "field 'button'", Button.class);
    buttonView = view;
    // DebouncingOnClickListener ignores a repeat click that arrives before the first is released,
    // so a quick double tap does not start two email checks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.buttonClick();
      }
    });
    target.buttonTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'buttonTitle'", TextView.class);
    target.titleError = Utils.findRequiredViewAsType(source, R.id.titleError, "field 'titleError'", TextView.class);
    view = Utils.findRequiredView(source, R.id.back_button, "method 'backClick'");
    backButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.backClick();
      }
    });
  }

  @Override
  public void unbind() {
    FragmentEmail target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.button = null;
    target.buttonTitle = null;
    target.titleError = null;

    // Removing the listeners drops their references to the fragment, so the released views can no
    // longer call back into it.
    buttonView.setOnClickListener(null);
    buttonView = null;
    backButtonView.setOnClickListener(null);
    backButtonView = null;
  }
}
