/*
 * ButterKnife binding for BottomGallery: it assigns expandableLayout and recyclerView from the
 * inflated layout and routes clicks on the gallery button to galleryClick through a
 * DebouncingOnClickListener. unbind detaches that click listener and nulls every field it set.
 */
package com.obdafen.renrabex.ui.conversation.messages.views;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ma.renrabex.R;

public class BottomGallery_ViewBinding implements Unbinder {
  private BottomGallery target;

  private View clickView;

  public BottomGallery_ViewBinding(final BottomGallery target, View source) {
    this.target = target;

    target.expandableLayout = Utils.findRequiredView(source, R.id.expandableLayout, "field 'expandableLayout'");
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    clickView = Utils.findRequiredView(source, R.id.galleryButton, "method 'galleryClick'");
    clickView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.galleryClick();
      }
    });
  }

  @Override
  public void unbind() {
    BottomGallery target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first is what makes a repeated unbind fail the check above.
    this.target = null;

    target.expandableLayout = null;
    target.recyclerView = null;

    clickView.setOnClickListener(null);
    clickView = null;
  }
}
