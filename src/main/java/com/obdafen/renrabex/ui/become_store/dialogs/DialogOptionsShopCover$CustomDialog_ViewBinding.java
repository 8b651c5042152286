/*
 * Wires the cover-options dialog's delete_button, plusTard and newPhoto views to deleteClick,
 * okClick and newPhotoClick. It also stores delete_button on the dialog so the dialog can change
 * its visibility. ButterKnife.bind inside the dialog constructor creates it after setContentView.
 * unbind clears the stored field and all three listeners.
 */
package com.obdafen.renrabex.ui.become_store.dialogs;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ma.renrabex.R;

public class DialogOptionsShopCover$CustomDialog_ViewBinding implements Unbinder {
  private DialogOptionsShopCover.CustomDialog target;

  private View deleteButtonView;

  private View plusTardView;

  private View newPhotoView;

  @UiThread
  public DialogOptionsShopCover$CustomDialog_ViewBinding(
      final DialogOptionsShopCover.CustomDialog target, View source) {
    this.target = target;

    View view;
    // One lookup serves both the field and the click handler. It throws, naming both in the
    // message, if the layout lacks delete_button.
    view = Utils.findRequiredView(source, R.id.delete_button, "field 'delete_button' and method 'deleteClick'");
    target.delete_button = view;
    deleteButtonView = view;
    // The debouncing wrapper drops a click that follows another before the frame completes, so two
    // options cannot both fire from one burst of taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.deleteClick();
      }
    });
    // The plusTard view is routed to okClick, which only dismisses the dialog.
    view = Utils.findRequiredView(source, R.id.plusTard, "method 'okClick'");
    plusTardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.okClick();
      }
    });
    // newPhoto is bound only for its click, so no dialog field receives it.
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
    // A local copy lets the dialog's field be cleared after this.target is already null.
    DialogOptionsShopCover.CustomDialog target = this.target;
    // A second unbind throws here instead of failing on the cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears the dialog's reference to the bound view.
    target.delete_button = null;

    deleteButtonView.setOnClickListener(null);
    deleteButtonView = null;
    plusTardView.setOnClickListener(null);
    plusTardView = null;
    newPhotoView.setOnClickListener(null);
    newPhotoView = null;
  }
}
