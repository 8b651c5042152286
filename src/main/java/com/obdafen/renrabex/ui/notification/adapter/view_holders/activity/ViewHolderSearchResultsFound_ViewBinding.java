/*
 * Binds a ViewHolderSearchResultsFound to its layout. The recycler view, description text and read
 * icon are looked up by id and assigned to the holder, and a debounced click listener on R.id.view
 * calls the holder's click(). unbind() sets those fields to null and removes the listener, so it
 * can run only once per binding.
 */
package com.obdafen.renrabex.ui.notification.adapter.view_holders.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ma.renrabex.R;

public class ViewHolderSearchResultsFound_ViewBinding implements Unbinder {
  private ViewHolderSearchResultsFound target;

  /**
   * Remembered so unbind() can remove the listener from this exact view.
   */
  private View clickView;

  public ViewHolderSearchResultsFound_ViewBinding(final ViewHolderSearchResultsFound target,
      View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.descriptionTextView = Utils.findRequiredViewAsType(source, R.id.description, "field 'descriptionTextView'", TextView.class);
    target.isReadIcon = Utils.findRequiredViewAsType(source, R.id.isReadIcon, "field 'isReadIcon'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.view, "method 'click'");
    clickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click();
      }
    });
  }

  @Override
  public void unbind() {
    ViewHolderSearchResultsFound target = this.target;
    // A second unbind() call finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.descriptionTextView = null;
    target.isReadIcon = null;

    clickView.setOnClickListener(null);
    clickView = null;
  }
}
