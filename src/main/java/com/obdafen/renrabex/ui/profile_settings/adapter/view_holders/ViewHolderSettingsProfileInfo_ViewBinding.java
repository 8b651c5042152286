/*
 * Binds the settings profile-info view holder to its layout. The constructor looks up each
 * required child view by id and stores it in the holder's fields. It also routes clicks on the
 * hover view to the holder's itemClick through a debouncing listener. unbind releases all of these
 * references and the listener, and a second call throws.
 */
package com.obdafen.renrabex.ui.profile_settings.adapter.view_holders;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;

import ma.renrabex.R;

public class ViewHolderSettingsProfileInfo_ViewBinding implements Unbinder {
  private ViewHolderSettingsProfileInfo target;

  private View viewHover;

  public ViewHolderSettingsProfileInfo_ViewBinding(final ViewHolderSettingsProfileInfo target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails if the id is absent from source or the view has another class;
    // the quoted text names the field in that error.
    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
    target.arrow = Utils.findRequiredViewAsType(source, R.id.arrow, "field 'arrow'", ImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.description = Utils.findRequiredViewAsType(source, R.id.description, "field 'description'", TextView.class);
    target.percentTextView = Utils.findRequiredViewAsType(source, R.id.percentText, "field 'percentTextView'", TextView.class);
    target.roundImageCheck = Utils.findRequiredViewAsType(source, R.id.roundImageCheck, "field 'roundImageCheck'", RoundedImageView.class);
    target.verifiedCheck = Utils.findRequiredView(source, R.id.verifiedCheck, "field 'verifiedCheck'");
    target.checkLayout = Utils.findRequiredView(source, R.id.checkLayout, "field 'checkLayout'");
    target.waitVerify = Utils.findRequiredView(source, R.id.waitVerify, "field 'waitVerify'");
    // The hover view is only a click target, so it is kept in viewHover rather than on the holder;
    // unbind needs it to detach the listener.
    view = Utils.findRequiredView(source, R.id.hover, "method 'itemClick'");
    viewHover = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.itemClick();
      }
    });
  }

  @Override
  public void unbind() {
    ViewHolderSettingsProfileInfo target = this.target;
    // A null target means unbind already ran, so a repeated unbind fails here instead of touching
    // cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.image = null;
    target.arrow = null;
    target.name = null;
    target.description = null;
    target.percentTextView = null;
    target.roundImageCheck = null;
    target.verifiedCheck = null;
    target.checkLayout = null;
    target.waitVerify = null;

    viewHover.setOnClickListener(null);
    viewHover = null;
  }
}
