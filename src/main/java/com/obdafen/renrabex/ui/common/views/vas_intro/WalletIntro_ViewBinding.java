/*
 * Assigns WalletIntro's five view fields from the views with matching ids, and sets them back to
 * null on unbind.
 */
package com.obdafen.renrabex.ui.common.views.vas_intro;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ma.renrabex.R;

public class WalletIntro_ViewBinding implements Unbinder {
  private WalletIntro target;

  public WalletIntro_ViewBinding(WalletIntro target, View source) {
    this.target = target;

    // findRequiredView returns a plain View. The typed variant is used where the field is an
    // ImageView or a ViewGroup, and it throws if the found view has a different type.
    target.walletIcon = Utils.findRequiredView(source, R.id.walletIcon, "field 'walletIcon'");
    target.walletIconTop = Utils.findRequiredViewAsType(source, R.id.walletIconTop, "field 'walletIconTop'", ImageView.class);
    target.iconImage = Utils.findRequiredViewAsType(source, R.id.iconImage, "field 'iconImage'", ImageView.class);
    // Every lookup here is required, so a layout missing any of these ids fails when binding
    // rather than leaving a null field.
    target.root = Utils.findRequiredViewAsType(source, R.id.root, "field 'root'", ViewGroup.class);
    target.anchorExplosion = Utils.findRequiredView(source, R.id.anchorExplosion, "field 'anchorExplosion'");
  }

  @Override
  public void unbind() {
    WalletIntro target = this.target;
    // The target is nulled before the fields are cleared, so a repeated unbind fails here instead
    // of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.walletIcon = null;
    target.walletIconTop = null;
    target.iconImage = null;
    target.root = null;
    target.anchorExplosion = null;
  }
}
