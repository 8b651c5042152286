/*
 * Links FragmentShopDescription's view fields to the views with matching ids in the given layout
 * root and sends taps on the button view to buttonClick; unbind reverses all of it. A missing id
 * makes the constructor throw, with the field named in the message.
 */
package com.obdafen.renrabex.ui.become_store.steps_create_store.description;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renrabex.baseutility.utils.Button;
import com.obdafen.renrabex.ui.common.views.navigation_bar.DefaultNavigationBar;

import ma.renrabex.R;

public class FragmentShopDescription_ViewBinding implements Unbinder {
  private FragmentShopDescription target;

  private View buttonView;

  public FragmentShopDescription_ViewBinding(final FragmentShopDescription target, View source) {
    this.target = target;

    View view;
    target.navigation = Utils.findRequiredViewAsType(source, R.id.navigation, "field 'navigation'", DefaultNavigationBar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.button, "field 'button' and method 'buttonClick'");
    target.button = Utils.castView(view, R.id.button, "field 'button'", Button.class);
    // Kept so unbind can still reach the view and remove its click listener after the fragment's
    // fields are cleared.
    buttonView = view;
    // DebouncingOnClickListener filters rapid repeat taps, so a quick double tap does not run
    // buttonClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.buttonClick();
      }
    });
    target.buttonTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'buttonTitle'", TextView.class);
    target.titleError = Utils.findRequiredViewAsType(source, R.id.titleError, "field 'titleError'", TextView.class);
  }

  @Override
  public void unbind() {
    // A null target marks the bindings as already cleared, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.navigation = null;
    target.recyclerView = null;
    target.button = null;
    target.buttonTitle = null;
    target.titleError = null;
    target = null;

    buttonView.setOnClickListener(null);
    buttonView = null;
  }
}
