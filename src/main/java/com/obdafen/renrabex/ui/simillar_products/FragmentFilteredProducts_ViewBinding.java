/*
 * Butter Knife binding for FragmentFilteredProducts: it looks up the recycler view, swipe
 * container, empty view and title by id, and routes debounced clicks on the back view to click().
 * The required lookups fail if the layout lacks any of these views. unbind clears every reference
 * and removes the listener.
 */
package com.obdafen.renrabex.ui.simillar_products;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ma.renrabex.R;

public class FragmentFilteredProducts_ViewBinding implements Unbinder {
  private FragmentFilteredProducts target;

  private View backView;

  public FragmentFilteredProducts_ViewBinding(final FragmentFilteredProducts target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.swipeContainer = Utils.findRequiredViewAsType(source, R.id.swipeContainer, "field 'swipeContainer'", SwipeRefreshLayout.class);
    target.emptyView = Utils.findRequiredView(source, R.id.emptyView, "field 'emptyView'");
    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.titleTop, "field 'titleTextView'", TextView.class);
    // The back view has no field in the fragment, so this class keeps it in order to remove the
    // listener on unbind.
    view = Utils.findRequiredView(source, R.id.back, "method 'click'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.click();
      }
    });
  }

  @Override
  public void unbind() {
    FragmentFilteredProducts target = this.target;
    // A second call to unbind throws here, because target was cleared by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.swipeContainer = null;
    target.emptyView = null;
    target.titleTextView = null;

    // Detaching the listener stops a late click from calling click() on a fragment whose views are
    // gone.
    backView.setOnClickListener(null);
    backView = null;
  }
}
