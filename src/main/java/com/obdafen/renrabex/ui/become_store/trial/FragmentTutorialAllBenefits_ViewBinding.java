/*
 * Binds the benefits fragment's navigation bar and list into its fields and routes clicks on the
 * button view to becomeStopClick. unbind clears both fields and removes the listener.
 */
package com.obdafen.renrabex.ui.become_store.trial;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obdafen.renrabex.ui.common.views.navigation_bar.DefaultNavigationBar;

import ma.renrabex.R;

public class FragmentTutorialAllBenefits_ViewBinding implements Unbinder {
  private FragmentTutorialAllBenefits target;

  /**
   * Held so the click listener can be removed in unbind; the button has no field on the fragment.
   */
  private View becomeStoreButtonView;

  public FragmentTutorialAllBenefits_ViewBinding(final FragmentTutorialAllBenefits target,
                                                 View source) {
    this.target = target;

    View view;
    target.navigation = Utils.findRequiredViewAsType(source, R.id.navigation, "field 'navigation'", DefaultNavigationBar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.button, "method 'becomeStopClick'");
    becomeStoreButtonView = view;
    // Debounced: repeated clicks that arrive before the listener's posted re-enable has run are
    // ignored.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.becomeStopClick();
      }
    });
  }

  @Override
  public void unbind() {
    // A second call throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.navigation = null;
    target.recyclerView = null;
    target = null;

    becomeStoreButtonView.setOnClickListener(null);
    becomeStoreButtonView = null;
  }
}
