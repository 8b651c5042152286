/*
 * ButterKnife binding for ProfileNavigationBar. It fills the view fields and wires the two buttons
 * when constructed, and undoes all of it in unbind. unbind may run only once.
 */
package com.obdafen.renrabex.ui.profile.views;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;

import ma.renrabex.R;

public class ProfileNavigationBar_ViewBinding implements Unbinder {
  private ProfileNavigationBar target;

  private View settingsButtonView;

  private View myProfileButtonView;

  /**
   * Each lookup is required, so a missing id in source fails here rather than leaving a field
   * null.
   */
  public ProfileNavigationBar_ViewBinding(final ProfileNavigationBar target, View source) {
    this.target = target;

    View view;
    target.imageUser = Utils.findRequiredViewAsType(source, R.id.imageUser, "field 'imageUser'", RoundedImageView.class);
    target.userNameTextView = Utils.findRequiredViewAsType(source, R.id.userName, "field 'userNameTextView'", TextView.class);
    target.member_sinceTextView = Utils.findRequiredViewAsType(source, R.id.member_since, "field 'member_sinceTextView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.settings_btn, "method 'click'");
    settingsButtonView = view;
    // Debouncing click listeners stop quick repeated taps from calling the target twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click();
      }
    });
    view = Utils.findRequiredView(source, R.id.myProfileButton, "method 'myProfileClick'");
    myProfileButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.myProfileClick();
      }
    });
  }

  @Override
  public void unbind() {
    ProfileNavigationBar target = this.target;
    // A second unbind throws, because target has already been set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageUser = null;
    target.userNameTextView = null;
    target.member_sinceTextView = null;

    // Removing the listeners drops the references they hold back to target.
    settingsButtonView.setOnClickListener(null);
    settingsButtonView = null;
    myProfileButtonView.setOnClickListener(null);
    myProfileButtonView = null;
  }
}
