/*
 * Wires a ViewHolderLimitActive15Ads to its row. The constructor finds four required views by id,
 * stores them in the holder's fields, and routes clicks on R.id.view to the holder's click method.
 * unbind undoes both.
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

public class ViewHolderLimitActive15Ads_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value marks the bindings as already released.
   */
  private ViewHolderLimitActive15Ads target;

  /**
   * Kept so unbind can remove the listener installed here.
   */
  private View clickView;

  public ViewHolderLimitActive15Ads_ViewBinding(final ViewHolderLimitActive15Ads target,
      View source) {
    this.target = target;

    View view;
    // Utils.findRequiredViewAsType throws with the quoted field name if the id is absent or the
    // view has another type.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.titleTopTextView = Utils.findRequiredViewAsType(source, R.id.titleTop, "field 'titleTopTextView'", TextView.class);
    target.descriptionTextView = Utils.findRequiredViewAsType(source, R.id.description, "field 'descriptionTextView'", TextView.class);
    target.isReadIcon = Utils.findRequiredViewAsType(source, R.id.isReadIcon, "field 'isReadIcon'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.view, "method 'click'");
    clickView = view;
    // DebouncingOnClickListener ignores clicks that come too soon after one it accepted, so a
    // quick double tap calls click once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click();
      }
    });
  }

  @Override
  public void unbind() {
    ViewHolderLimitActive15Ads target = this.target;
    // A second unbind fails here instead of touching views that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.titleTopTextView = null;
    target.descriptionTextView = null;
    target.isReadIcon = null;

    // Detaching the listener keeps the view from holding a reference to the holder.
    clickView.setOnClickListener(null);
    clickView = null;
  }
}
