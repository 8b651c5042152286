/*
 * Connects a FragmentPassword to its inflated layout. The constructor looks up each required view
 * by id into the fragment's fields and sends clicks on the main button and the back button to
 * buttonClick and backClick through debouncing listeners. unbind undoes this by clearing the
 * fragment's fields and both listeners, and can only succeed once.
 */
package com.obdafen.renrabex.ui.login.register.password;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renrabex.baseutility.utils.Button;

import ma.renrabex.R;

public class FragmentPassword_ViewBinding implements Unbinder {
  private FragmentPassword target;

  private View buttonView;

  /**
   * The back button has no field in the fragment, so its view is kept here for unbind to remove
   * the listener.
   */
  private View backButtonView;

  public FragmentPassword_ViewBinding(final FragmentPassword target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    // The main button is looked up once and used both as the typed field and as the click source.
    view = Utils.findRequiredView(source, R.id.button, "field 'button' and method 'buttonClick'");
    target.button = Utils.castView(view, R.id.button, "field 'button'", Button.class);
    buttonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.buttonClick();
      }
    });
    target.buttonTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'buttonTitle'", TextView.class);
    target.titleError = Utils.findRequiredViewAsType(source, R.id.titleError, "field 'titleError'", TextView.class);
    view = Utils.findRequiredView(source, R.id.back_button, "method 'backClick'");
    backButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.backClick();
      }
    });
  }

  @Override
  public void unbind() {
    FragmentPassword target = this.target;
    // A null target means unbind already ran, so a second call throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.button = null;
    target.buttonTitle = null;
    target.titleError = null;

    buttonView.setOnClickListener(null);
    buttonView = null;
    backButtonView.setOnClickListener(null);
    backButtonView = null;
  }
}
