/*
 * Binds the user details top bar holder by filling its image, progress, verification and text
 * fields from the layout. It attaches debounced click listeners that call editBgClick,
 * editAvatarClick and verifyClick. unbind clears those fields, detaches the three listeners and
 * throws if called again.
 */
package com.obdafen.renrabex.ui.profile_settings.adapter.view_holders;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obdafen.renrabex.ui.common.views.progress_bar.ProgressUploader;

import ma.renrabex.R;

public class ViewHolderUserDetailsTopBar_ViewBinding implements Unbinder {
  private ViewHolderUserDetailsTopBar target;

  private View viewBgImage;

  private View viewEditAvatarButton;

  private View viewVerifyNow;

  public ViewHolderUserDetailsTopBar_ViewBinding(final ViewHolderUserDetailsTopBar target,
      View source) {
    this.target = target;

    View view;
    // bgImage is both a field and a click target, so the found view is cast for the field and also
    // kept for unbind.
    view = Utils.findRequiredView(source, R.id.bgImage, "field 'bgImage' and method 'editBgClick'");
    target.bgImage = Utils.castView(view, R.id.bgImage, "field 'bgImage'", ImageView.class);
    viewBgImage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.editBgClick();
      }
    });
    // avatarImage is filled from the imgStore id.
    target.avatarImage = Utils.findRequiredViewAsType(source, R.id.imgStore, "field 'avatarImage'", ImageView.class);
    target.loadingViewAvatar = Utils.findRequiredView(source, R.id.loadingViewAvatar, "field 'loadingViewAvatar'");
    target.loadingProgressAvatar = Utils.findRequiredViewAsType(source, R.id.loadingProgressAvatar, "field 'loadingProgressAvatar'", ProgressUploader.class);
    target.loadingViewBg = Utils.findRequiredView(source, R.id.loadingViewBg, "field 'loadingViewBg'");
    target.loadingProgressBg = Utils.findRequiredViewAsType(source, R.id.loadingProgressBg, "field 'loadingProgressBg'", ProgressUploader.class);
    target.verifiedView = Utils.findRequiredView(source, R.id.verifiedView, "field 'verifiedView'");
    target.unverifiedView = Utils.findRequiredView(source, R.id.unverifiedView, "field 'unverifiedView'");
    target.member_since = Utils.findRequiredViewAsType(source, R.id.member_since, "field 'member_since'", TextView.class);
    target.member_since_unverified = Utils.findRequiredViewAsType(source, R.id.member_since_unverified, "field 'member_since_unverified'", TextView.class);
    // Plain findViewById makes this view optional: it is null when absent, which setDataOnView
    // checks, and unbind leaves it untouched.
    target.infoModifyBg = source.findViewById(R.id.infoModifyBg);
    // editAvatarButton and verifyNow are click targets only; their views are kept solely so unbind
    // can remove the listeners.
    view = Utils.findRequiredView(source, R.id.editAvatarButton, "method 'editAvatarClick'");
    viewEditAvatarButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.editAvatarClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.verifyNow, "method 'verifyClick'");
    viewVerifyNow = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.verifyClick();
      }
    });
  }

  @Override
  public void unbind() {
    ViewHolderUserDetailsTopBar target = this.target;
    // A null target means unbind already ran, so repeating it throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bgImage = null;
    target.avatarImage = null;
    target.loadingViewAvatar = null;
    target.loadingProgressAvatar = null;
    target.loadingViewBg = null;
    target.loadingProgressBg = null;
    target.verifiedView = null;
    target.unverifiedView = null;
    target.member_since = null;
    target.member_since_unverified = null;

    // Each stored click view loses its listener before its reference is dropped.
    viewBgImage.setOnClickListener(null);
    viewBgImage = null;
    viewEditAvatarButton.setOnClickListener(null);
    viewEditAvatarButton = null;
    viewVerifyNow.setOnClickListener(null);
    viewVerifyNow = null;
  }
}
