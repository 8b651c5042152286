/*
 * Binds the shop-name fragment's views by id into its fields and routes clicks on the button view
 * to buttonClick; unbind undoes both.
 */
package com.obdafen.renrabex.ui.become_store.steps_create_store.name;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renrabex.baseutility.utils.Button;
import com.obdafen.renrabex.ui.common.views.navigation_bar.DefaultNavigationBar;

import ma.renrabex.R;

public class FragmentShopName_ViewBinding implements Unbinder {
  private FragmentShopName target;

  /**
   * Keeps the button view so its click listener can still be removed after target has been
   * cleared.
   */
  private View buttonView;

  public FragmentShopName_ViewBinding(final FragmentShopName target, View source) {
    this.target = target;

    View view;
    // Each lookup requires the view to exist and to have the given type. The quoted description
    // names the field in the error raised otherwise.
    target.navigation = Utils.findRequiredViewAsType(source, R.id.navigation, "field 'navigation'", DefaultNavigationBar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    // The button is looked up once and serves both as the field and as the click source.
    view = Utils.findRequiredView(source, R.id.button, "field 'button' and method 'buttonClick'");
    target.button = Utils.castView(view, R.id.button, "field 'button'", Button.class);
    buttonView = view;
    // The debouncing listener drops clicks that arrive before its posted re-enable has run, so a
    // quick double tap validates only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.buttonClick();
      }
    });
    target.titleError = Utils.findRequiredViewAsType(source, R.id.titleError, "field 'titleError'", TextView.class);
    // The view with id title is bound to the field titleButton.
    target.titleButton = Utils.findRequiredViewAsType(source, R.id.title, "field 'titleButton'", TextView.class);
  }

  @Override
  public void unbind() {
    // A second unbind throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.navigation = null;
    target.recyclerView = null;
    target.button = null;
    target.titleError = null;
    target.titleButton = null;
    target = null;

    buttonView.setOnClickListener(null);
    buttonView = null;
  }
}
