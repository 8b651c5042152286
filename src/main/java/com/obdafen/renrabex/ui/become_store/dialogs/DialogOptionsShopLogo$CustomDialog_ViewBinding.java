/*
 * Wires the logo-options dialog's delete_button, plusTard and newPhoto views to deleteClick,
 * okClick and newPhotoClick. It stores delete_button on the dialog so that dialog can show it
 * depending on hasPhoto. ButterKnife.bind creates this object from the dialog constructor once the
 * layout is set. unbind reverses each step and may run only once.
 */
package com.obdafen.renrabex.ui.become_store.dialogs;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ma.renrabex.R;

public class DialogOptionsShopLogo$CustomDialog_ViewBinding implements Unbinder {
  private DialogOptionsShopLogo.CustomDialog target;

  private View deleteButtonView;

  private View plusTardView;

  private View newPhotoView;

  @UiThread
  public DialogOptionsShopLogo$CustomDialog_ViewBinding(
      final DialogOptionsShopLogo.CustomDialog target, View source) {
    this.target = target;

    View view;
    // The shared lookup fills the dialog field and attaches the handler. It throws if the layout
    // has no delete_button view.
    view = Utils.findRequiredView(source, R.id.delete_button, "field 'delete_button' and method 'deleteClick'");
    target.delete_button = view;
    deleteButtonView = view;
    // Debounced, so taps on several buttons within one frame trigger only the first handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.deleteClick();
      }
    });
    // plusTard maps to okClick, which closes the dialog with no callback.
    view = Utils.findRequiredView(source, R.id.plusTard, "method 'okClick'");
    plusTardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.okClick();
      }
    });
    // Kept only for its click handler. The dialog holds no field for it.
    view = Utils.findRequiredView(source, R.id.newPhoto, "method 'newPhotoClick'");
    newPhotoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.newPhotoClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Held locally so the dialog's field can still be cleared after this.target is set to null.
    DialogOptionsShopLogo.CustomDialog target = this.target;
    // Throws on a repeated unbind, whose view references would already be null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Removes the dialog's reference to the delete button view.
    target.delete_button = null;

    deleteButtonView.setOnClickListener(null);
    deleteButtonView = null;
    plusTardView.setOnClickListener(null);
    plusTardView = null;
    newPhotoView.setOnClickListener(null);
    newPhotoView = null;
  }
}
