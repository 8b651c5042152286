/*
 * Connects FragmentCompleteAccount's ten view fields to the views with matching ids, and sends
 * back-button and avatar taps to its click and setAvatarClick methods. unbind clears those fields,
 * detaches both click listeners and drops every reference it held.
 */
package com.obdafen.renrabex.ui.complete_account;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obdafen.renrabex.ui.common.views.progress_bar.ProgressUploader;
import com.obdafen.renrabex.ui.common.views.progress_bar.ProgressView;

import ma.renrabex.R;

public class FragmentCompleteAccount_ViewBinding implements Unbinder {
  private FragmentCompleteAccount target;

  /**
   * The two clickable views are kept so unbind can remove their listeners later.
   */
  private View backButtonView;
  private View setAvatarView;

  public FragmentCompleteAccount_ViewBinding(final FragmentCompleteAccount target, View source) {
    this.target = target;

    // Each lookup is required, so a layout missing any id throws here. The string names the field
    // in the error message.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.coordinator = Utils.findRequiredView(source, R.id.coordinator, "field 'coordinator'");
    target.imageIcon = Utils.findRequiredViewAsType(source, R.id.image, "field 'imageIcon'", ImageView.class);
    target.worryNoAvatar1 = Utils.findRequiredViewAsType(source, R.id.worryNoAvatar, "field 'worryNoAvatar1'", ImageView.class);
    target.progressCompleteAccount = Utils.findRequiredViewAsType(source, R.id.progressCompleteAccount, "field 'progressCompleteAccount'", ProgressView.class);
    target.loadingProgressView = Utils.findRequiredView(source, R.id.loadingView, "field 'loadingProgressView'");
    target.loadingProgress = Utils.findRequiredViewAsType(source, R.id.loadingProgress, "field 'loadingProgress'", ProgressUploader.class);
    target.stepView = Utils.findRequiredView(source, R.id.stepView, "field 'stepView'");
    target.titleVerfied = Utils.findRequiredViewAsType(source, R.id.titleVerfied, "field 'titleVerfied'", TextView.class);
    target.iconAparat = Utils.findRequiredView(source, R.id.iconAparat, "field 'iconAparat'");
    View view;
    // The label names the handler method in the error message if the view is missing. The same
    // local variable is reused for the second clickable view.
    view = Utils.findRequiredView(source, R.id.back_button, "method 'click'");
    backButtonView = view;
    // Butter Knife's DebouncingOnClickListener drops a tap that arrives while a previous one is
    // still being handled, so a quick double tap calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click();
      }
    });
    view = Utils.findRequiredView(source, R.id.setAvatar, "method 'setAvatarClick'");
    setAvatarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setAvatarClick();
      }
    });
  }

  @Override
  public void unbind() {
    FragmentCompleteAccount target = this.target;
    // A second unbind fails here, because the target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.coordinator = null;
    target.imageIcon = null;
    target.worryNoAvatar1 = null;
    target.progressCompleteAccount = null;
    target.loadingProgressView = null;
    target.loadingProgress = null;
    target.stepView = null;
    target.titleVerfied = null;
    target.iconAparat = null;

    // Removing the listeners drops the inner-class references to target, so the views no longer
    // keep the fragment reachable through them.
    backButtonView.setOnClickListener(null);
    backButtonView = null;
    setAvatarView.setOnClickListener(null);
    setAvatarView = null;
  }
}
