/*
 * Links FragmentShopLogo's navigation, list, button and button title fields to the views with
 * matching ids in the given root, and routes taps on the button view to buttonClick; unbind undoes
 * both. A missing id makes the constructor throw, with the field named in the message.
 */
package com.obdafen.renrabex.ui.become_store.steps_create_store.image;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renrabex.baseutility.utils.Button;
import com.obdafen.renrabex.ui.common.views.navigation_bar.DefaultNavigationBar;

import ma.renrabex.R;

public class FragmentShopLogo_ViewBinding implements Unbinder {
  private FragmentShopLogo target;

  private View buttonView;

  public FragmentShopLogo_ViewBinding(final FragmentShopLogo target, View source) {
    this.target = target;

    View view;
    target.navigation = Utils.findRequiredViewAsType(source, R.id.navigation, "field 'navigation'", DefaultNavigationBar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.button, "field 'button' and method 'buttonClick'");
    target.button = Utils.castView(view, R.id.button, "field 'button'", Button.class);
    // Kept so unbind can still reach the view and remove its listener after the fragment's fields
    // are nulled.
    buttonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.buttonClick();
      }
    });
    target.buttonTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'buttonTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    // Clearing target marks the binding as spent, so calling unbind twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.navigation = null;
    target.recyclerView = null;
    target.button = null;
    target.buttonTitle = null;
    target = null;

    buttonView.setOnClickListener(null);
    buttonView = null;
  }
}
