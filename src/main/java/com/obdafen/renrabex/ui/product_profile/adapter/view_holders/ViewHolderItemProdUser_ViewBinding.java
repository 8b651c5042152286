/*
 * Looks up the seller row's name, member-since, image, verification and shimmer views by their ids
 * and assigns them to the holder. It then sends debounced taps on the userButton view to
 * userClick. unbind nulls every bound field and detaches the click listener, and throws if called
 * a second time.
 */
package com.obdafen.renrabex.ui.product_profile.adapter.view_holders;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;

import io.supercharge.shimmerlayout.ShimmerLayout;

import ma.renrabex.R;

public class ViewHolderItemProdUser_ViewBinding implements Unbinder {
  private ViewHolderItemProdUser target;

  /**
   * The tapped view has no field on the holder, so it is kept here only so that unbind can remove
   * its listener.
   */
  private View viewUserButton;

  public ViewHolderItemProdUser_ViewBinding(final ViewHolderItemProdUser target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is absent or the view is not of the given class, and
    // the quoted text names the field in the error.
    target.username = Utils.findRequiredViewAsType(source, R.id.username, "field 'username'", TextView.class);
    target.member = Utils.findRequiredViewAsType(source, R.id.member_since, "field 'member'", TextView.class);
    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", RoundedImageView.class);
    target.iconVerify = Utils.findRequiredViewAsType(source, R.id.iconVerify, "field 'iconVerify'", ImageView.class);
    target.verificationView = Utils.findRequiredView(source, R.id.verificationView, "field 'verificationView'");
    target.titleVerifyTextView = Utils.findRequiredViewAsType(source, R.id.titleVerify, "field 'titleVerifyTextView'", TextView.class);
    target.shimmer1 = Utils.findRequiredViewAsType(source, R.id.shimmer1, "field 'shimmer1'", ShimmerLayout.class);
    target.shimmer2 = Utils.findRequiredViewAsType(source, R.id.shimmer2, "field 'shimmer2'", ShimmerLayout.class);
    target.shimmer3 = Utils.findRequiredViewAsType(source, R.id.shimmer3, "field 'shimmer3'", ShimmerLayout.class);
    view = Utils.findRequiredView(source, R.id.userButton, "method 'userClick'");
    viewUserButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.userClick();
      }
    });
  }

  @Override
  public void unbind() {
    ViewHolderItemProdUser target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes any later call fail at the check above rather than
    // touch a released holder.
    this.target = null;

    target.username = null;
    target.member = null;
    target.image = null;
    target.iconVerify = null;
    target.verificationView = null;
    target.titleVerifyTextView = null;
    target.shimmer1 = null;
    target.shimmer2 = null;
    target.shimmer3 = null;

    viewUserButton.setOnClickListener(null);
    viewUserButton = null;
  }
}
