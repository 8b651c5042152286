/*
 * Connects FragmentChangeEmail's annotated fields and click methods to views found under a root
 * view, using ButterKnife helpers. The constructor looks up each required view by id, casts it to
 * its field type and sets debouncing click listeners on the submit and back buttons. unbind()
 * undoes every one of these steps. The two clicked views are kept in fields so their listeners can
 * be removed later.
 */
package com.obdafen.renrabex.ui.profile_settings.change.email;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renrabex.baseutility.utils.Button;

import ma.renrabex.R;

public class FragmentChangeEmail_ViewBinding implements Unbinder {
  private FragmentChangeEmail target;

  private View buttonView;
  private View backButtonView;

  public FragmentChangeEmail_ViewBinding(final FragmentChangeEmail target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    // A single lookup serves both the button field and its click handler, so the same view is
    // stored and given a listener.
    View view = Utils.findRequiredView(source, R.id.button, "field 'button' and method 'buttonClick'");
    target.button = Utils.castView(view, R.id.button, "field 'button'", Button.class);
    buttonView = view;
    // The debouncing listener collapses rapid repeat taps, so one burst of clicks leads to one
    // buttonClick() call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.buttonClick();
      }
    });
    target.buttonTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'buttonTitle'", TextView.class);
    target.titleError = Utils.findRequiredViewAsType(source, R.id.titleError, "field 'titleError'", TextView.class);
    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.titleTOp, "field 'titleTextView'", TextView.class);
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
    FragmentChangeEmail target = this.target;
    // target is cleared on the first unbind(), so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.button = null;
    target.buttonTitle = null;
    target.titleError = null;
    target.titleTextView = null;

    // Removing the listeners drops their references to the fragment.
    buttonView.setOnClickListener(null);
    buttonView = null;
    backButtonView.setOnClickListener(null);
    backButtonView = null;
  }
}
