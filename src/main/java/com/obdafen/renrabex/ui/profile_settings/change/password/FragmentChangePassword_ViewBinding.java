/*
 * Connects FragmentChangePassword to its inflated layout. The constructor looks up each required
 * view by id in source, stores it in the fragment's fields and wires three clicks to buttonClick,
 * hide_show_passClick and backClick. The clicked views are also kept here so unbind can remove
 * their listeners after clearing the fragment's fields. unbind may run once; a second call throws.
 */
package com.obdafen.renrabex.ui.profile_settings.change.password;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renrabex.baseutility.utils.Button;

import ma.renrabex.R;

public class FragmentChangePassword_ViewBinding implements Unbinder {
  private FragmentChangePassword target;

  /**
   * These three views are kept only so unbind can detach their listeners; the back button has no
   * field in the fragment.
   */
  private View buttonView;

  private View hideShowPassView;

  private View backButtonView;

  public FragmentChangePassword_ViewBinding(final FragmentChangePassword target, View source) {
    this.target = target;

    View view;
    // The findRequired lookups fail when the layout lacks an id, so the layout must contain every
    // id used here.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.button, "field 'button' and method 'buttonClick'");
    target.button = Utils.castView(view, R.id.button, "field 'button'", Button.class);
    buttonView = view;
    // DebouncingOnClickListener drops rapid repeat clicks before forwarding, so a fast double tap
    // does not call buttonClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.buttonClick();
      }
    });
    // The three TextViews come from three different ids: title for the button label, titleError
    // for errors, titleTOp for the screen title.
    target.buttonTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'buttonTitle'", TextView.class);
    target.titleError = Utils.findRequiredViewAsType(source, R.id.titleError, "field 'titleError'", TextView.class);
    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.titleTOp, "field 'titleTextView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.hide_show_pass, "field 'hide_show_pass' and method 'hide_show_passClick'");
    target.hide_show_pass = view;
    hideShowPassView = view;
    // Forwards to hide_show_passClick, which flips all three password fields.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.hide_show_passClick();
      }
    });
    target.passIcon = Utils.findRequiredViewAsType(source, R.id.passIcon, "field 'passIcon'", ImageView.class);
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
    FragmentChangePassword target = this.target;
    // Clearing target first makes a second unbind fail here instead of touching views already set
    // to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.button = null;
    target.buttonTitle = null;
    target.titleError = null;
    target.titleTextView = null;
    target.hide_show_pass = null;
    target.passIcon = null;

    buttonView.setOnClickListener(null);
    buttonView = null;
    hideShowPassView.setOnClickListener(null);
    hideShowPassView = null;
    backButtonView.setOnClickListener(null);
    backButtonView = null;
  }
}
