/*
 * Connects the login fragment's fields to views in its layout and routes clicks on four views to
 * its handler methods. The constructor looks up each view as required and sets a debouncing click
 * listener where a handler exists. unbind clears the fields and listeners once; a second call
 * throws.
 */
package com.obdafen.renrabex.ui.login;

import android.support.annotation.CallSuper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renrabex.baseutility.utils.Button;

import ma.renrabex.R;

import pl.droidsonroids.gif.GifImageView;

public class FragmentTutorialLoginTabHost_ViewBinding implements Unbinder {
  private FragmentTutorialLoginTabHost target;

  /**
   * Views that carry listeners are kept so unbind can detach them.
   */
  private View facebookButtonView;

  private View cancelButtonView;

  private View signUpButtonView;

  private View logInView;

  public FragmentTutorialLoginTabHost_ViewBinding(final FragmentTutorialLoginTabHost target,
      View source) {
    this.target = target;

    target.textView = Utils.findRequiredViewAsType(source, R.id.text, "field 'textView'", TextView.class);
    View view;
    // One lookup serves both the field and the click handler; the description names both for the
    // error raised if the view is missing.
    view = Utils.findRequiredView(source, R.id.signUpFacebook, "field 'facebookButton' and method 'logInFbClick'");
    target.facebookButton = Utils.castView(view, R.id.signUpFacebook, "field 'facebookButton'", Button.class);
    facebookButtonView = view;
    // DebouncingOnClickListener drops a click that arrives right after another, before the main
    // thread resets it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.logInFbClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.cancelButton, "field 'cancelButton' and method 'cancelButtonClick'");
    target.cancelButton = Utils.castView(view, R.id.cancelButton, "field 'cancelButton'", Button.class);
    cancelButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.cancelButtonClick();
      }
    });
    target.recyclerViewBigItems = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerViewBigItems'", RecyclerView.class);
    target.recyclerViewSmallItems = Utils.findRequiredViewAsType(source, R.id.recyclerView1, "field 'recyclerViewSmallItems'", RecyclerView.class);
    target.logoLayout = Utils.findRequiredView(source, R.id.logoLayout, "field 'logoLayout'");
    target.titleText = Utils.findRequiredView(source, R.id.titleText, "field 'titleText'");
    target.bottomView = Utils.findRequiredView(source, R.id.bottomView, "field 'bottomView'");
    target.logoImageView = Utils.findRequiredViewAsType(source, R.id.logo, "field 'logoImageView'", GifImageView.class);
    // Sign-up and log-in only need click handlers, so no field is set.
    view = Utils.findRequiredView(source, R.id.signUpButton, "method 'signUpClick'");
    signUpButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.signUpClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.logIn, "method 'logInClick'");
    logInView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.logInClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentTutorialLoginTabHost target = this.target;
    // Clearing target first makes a repeat call fail at this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textView = null;
    target.facebookButton = null;
    target.cancelButton = null;
    target.recyclerViewBigItems = null;
    target.recyclerViewSmallItems = null;
    target.logoLayout = null;
    target.titleText = null;
    target.bottomView = null;
    target.logoImageView = null;

    // Removing the listeners stops the views from holding the fragment through the anonymous
    // classes.
    facebookButtonView.setOnClickListener(null);
    facebookButtonView = null;
    cancelButtonView.setOnClickListener(null);
    cancelButtonView = null;
    signUpButtonView.setOnClickListener(null);
    signUpButtonView = null;
    logInView.setOnClickListener(null);
    logInView = null;
  }
}
