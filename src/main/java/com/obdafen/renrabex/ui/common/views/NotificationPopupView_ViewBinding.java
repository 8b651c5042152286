/*
 * Assigns NotificationPopupView's four view fields from its inflated layout and wires the reply
 * button to replyClick. Each lookup throws if the id is missing, and the typed lookups also check
 * the class. unbind works only once: it nulls the fields and detaches the click listener.
 */
package com.obdafen.renrabex.ui.common.views;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ma.renrabex.R;

import net.cachapa.expandablelayout.ExpandableLayout;

public class NotificationPopupView_ViewBinding implements Unbinder {
  private NotificationPopupView target;

  private View replyButton;

  public NotificationPopupView_ViewBinding(final NotificationPopupView target, View source) {
    this.target = target;

    View view;
    target.notifExpandable = Utils.findRequiredViewAsType(source, R.id.notifExpandable, "field 'notifExpandable'", ExpandableLayout.class);
    target.notifLayout = Utils.findRequiredView(source, R.id.notifLayout, "field 'notifLayout'");
    target.avatar = Utils.findRequiredViewAsType(source, R.id.avatar, "field 'avatar'", ImageView.class);
    target.text = Utils.findRequiredViewAsType(source, R.id.text, "field 'text'", TextView.class);
    view = Utils.findRequiredView(source, R.id.replyButton, "method 'replyClick'");
    replyButton = view;
    // The debouncing listener ignores a click that arrives before the previous one has been
    // handled, so a quick double tap runs replyClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.replyClick();
      }
    });
  }

  @Override
  public void unbind() {
    NotificationPopupView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.notifExpandable = null;
    target.notifLayout = null;
    target.avatar = null;
    target.text = null;

    // Detaching the listener drops the anonymous class's hold on target along with the stored
    // button.
    replyButton.setOnClickListener(null);
    replyButton = null;
  }
}
