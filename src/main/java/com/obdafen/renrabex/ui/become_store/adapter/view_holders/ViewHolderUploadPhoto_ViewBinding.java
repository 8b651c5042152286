/*
 * Wires ViewHolderUploadPhoto to its layout. The constructor finds the image, edit and upload
 * views by id and stores them in the holder. It gives the edit and upload views debouncing click
 * listeners that call editCLick and buttonCLick. It keeps its own references to those two views so
 * unbind can detach the listeners after nulling the holder's fields.
 */
package com.obdafen.renrabex.ui.become_store.adapter.view_holders;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ma.renrabex.R;

public class ViewHolderUploadPhoto_ViewBinding implements Unbinder {
  private ViewHolderUploadPhoto target;

  private View editButtonView;

  private View uploadButtonView;

  public ViewHolderUploadPhoto_ViewBinding(final ViewHolderUploadPhoto target, View source) {
    this.target = target;

    View view;
    target.imageView = Utils.findRequiredViewAsType(source, R.id.imageView, "field 'imageView'", ImageView.class);
    // The same view serves as the editButton field and as the click source, so it is stored in two
    // places.
    view = Utils.findRequiredView(source, R.id.editButton, "field 'editButton' and method 'editCLick'");
    target.editButton = view;
    editButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.editCLick();
      }
    });
    view = Utils.findRequiredView(source, R.id.upload, "field 'uploadView' and method 'buttonCLick'");
    target.uploadView = view;
    uploadButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.buttonCLick();
      }
    });
  }

  @Override
  public void unbind() {
    ViewHolderUploadPhoto target = this.target;
    // A second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageView = null;
    target.editButton = null;
    target.uploadView = null;

    // Detaching the listeners lets the views drop their reference to the target.
    editButtonView.setOnClickListener(null);
    editButtonView = null;
    uploadButtonView.setOnClickListener(null);
    uploadButtonView = null;
  }
}
