/*
 * Connects ViewHoderInvitedFriendsReceivedTokens to its inflated layout. The constructor looks up
 * the read icon and description views by id and writes them into the holder's package-private
 * fields. It also sends debounced clicks on the R.id.view view to userClick. unbind undoes this,
 * and it can run only once.
 */
package com.obdafen.renrabex.ui.notification.adapter.view_holders.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ma.renrabex.R;

public class ViewHoderInvitedFriendsReceivedTokens_ViewBinding implements Unbinder {
  private ViewHoderInvitedFriendsReceivedTokens target;

  private View userClickView;

  public ViewHoderInvitedFriendsReceivedTokens_ViewBinding(
      final ViewHoderInvitedFriendsReceivedTokens target, View source) {
    this.target = target;

    // The "required" lookups fail with an exception naming the field if the layout lacks the id or
    // the view has another type.
    target.isReadIcon = Utils.findRequiredViewAsType(source, R.id.isReadIcon, "field 'isReadIcon'", ImageView.class);
    target.descriptionTextView = Utils.findRequiredViewAsType(source, R.id.description, "field 'descriptionTextView'", TextView.class);
    userClickView = Utils.findRequiredView(source, R.id.view, "method 'userClick'");
    userClickView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.userClick();
      }
    });
  }

  @Override
  public void unbind() {
    ViewHoderInvitedFriendsReceivedTokens target = this.target;
    // A second unbind throws, because target was cleared by the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.isReadIcon = null;
    target.descriptionTextView = null;

    // Removing the click listener drops the anonymous class's reference to the holder.
    userClickView.setOnClickListener(null);
    userClickView = null;
  }
}
