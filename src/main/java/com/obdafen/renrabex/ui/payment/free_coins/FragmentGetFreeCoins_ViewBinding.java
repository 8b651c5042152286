/*
 * Connects FragmentGetFreeCoins to its inflated layout. The constructor looks up each annotated
 * view by id, assigns it to the fragment's fields, and attaches click listeners that forward taps
 * on back_button and invite to backClick and inviteClick. unbind reverses this by clearing the
 * fields and listeners, and it can succeed only once per binding.
 */
package com.obdafen.renrabex.ui.payment.free_coins;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obdafen.renrabex.ui.common.views.progress_bar.ProgressViewInviteFriends;

import ma.renrabex.R;

public class FragmentGetFreeCoins_ViewBinding implements Unbinder {
  private FragmentGetFreeCoins target;

  /**
   * Kept so unbind can remove the listener it attached.
   */
  private View backButtonView;

  private View inviteButtonView;

  /**
   * Every lookup is required: a missing id or a view of the wrong type fails here, with the quoted
   * field or method name in the error, instead of surfacing later as a null field.
   */
  public FragmentGetFreeCoins_ViewBinding(final FragmentGetFreeCoins target, final View source) {
    this.target = target;

    target.triangle1 = Utils.findRequiredViewAsType(source, R.id.triangle1, 
        "field 'triangle1'", ImageView.class);
    target.triangle2 = Utils.findRequiredViewAsType(source, R.id.triangle2, 
        "field 'triangle2'", ImageView.class);
    target.triangle3 = Utils.findRequiredViewAsType(source, R.id.triangle3, 
        "field 'triangle3'", ImageView.class);
    target.triangle4 = Utils.findRequiredViewAsType(source, R.id.triangle4, 
        "field 'triangle4'", ImageView.class);
    target.buble4 = Utils.findRequiredView(source, R.id.buble4, "field 'buble4'");
    target.buble3 = Utils.findRequiredView(source, R.id.buble3, "field 'buble3'");
    target.buble2 = Utils.findRequiredView(source, R.id.buble2, "field 'buble2'");
    target.buble1 = Utils.findRequiredView(source, R.id.buble1, "field 'buble1'");
    target.layoutProgress = Utils.findRequiredView(source, R.id.layoutProgress, 
        "field 'layoutProgress'");
    target.layoutView = Utils.findRequiredView(source, R.id.layoutView, "field 'layoutView'");
    target.progress = Utils.findRequiredViewAsType(source, R.id.progress, 
        "field 'progress'", ProgressViewInviteFriends.class);
    target.friends1 = Utils.findRequiredViewAsType(source, R.id.friends1, 
        "field 'friends1'", TextView.class);
    target.friends2 = Utils.findRequiredViewAsType(source, R.id.friends2, 
        "field 'friends2'", TextView.class);
    target.friends3 = Utils.findRequiredViewAsType(source, R.id.friends3, 
        "field 'friends3'", TextView.class);
    target.friends4 = Utils.findRequiredViewAsType(source, R.id.friends4, 
        "field 'friends4'", TextView.class);
    target.buble1Payed = Utils.findRequiredView(source, R.id.buble1Payed, "field 'buble1Payed'");
    target.buble1NotPayed = Utils.findRequiredView(source, R.id.buble1NotPayed, "field 'buble1NotPayed'");
    target.buble2Payed = Utils.findRequiredView(source, R.id.buble2Payed, "field 'buble2Payed'");
    target.buble2NotPayed = Utils.findRequiredView(source, R.id.buble2NotPayed, "field 'buble2NotPayed'");
    target.buble3Payed = Utils.findRequiredView(source, R.id.buble3Payed, "field 'buble3Payed'");
    target.buble3NotPayed = Utils.findRequiredView(source, R.id.buble3NotPayed, "field 'buble3NotPayed'");
    target.buble4Payed = Utils.findRequiredView(source, R.id.buble4Payed, "field 'buble4Payed'");
    target.buble4NotPayed = Utils.findRequiredView(source, R.id.buble4NotPayed, "field 'buble4NotPayed'");
    View view;
    view = Utils.findRequiredView(source, R.id.back_button, 
        "method 'backClick'");
    backButtonView = view;
    // DebouncingOnClickListener ignores further clicks until the current one has been handled, so
    // a rapid double tap calls the fragment method once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(final View clickedView) {
        target.backClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.invite, 
        "method 'inviteClick'");
    inviteButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(final View clickedView) {
        target.inviteClick();
      }
    });
  }

  /**
   * A second call throws, because target is set to null before anything is cleared; afterwards the
   * fragment no longer references the old views.
   */
  @Override
  public void unbind() {
    FragmentGetFreeCoins target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.triangle1 = null;
    target.triangle2 = null;
    target.triangle3 = null;
    target.triangle4 = null;
    target.buble4 = null;
    target.buble3 = null;
    target.buble2 = null;
    target.buble1 = null;
    target.layoutProgress = null;
    target.layoutView = null;
    target.progress = null;
    target.friends1 = null;
    target.friends2 = null;
    target.friends3 = null;
    target.friends4 = null;
    target.buble1Payed = null;
    target.buble1NotPayed = null;
    target.buble2Payed = null;
    target.buble2NotPayed = null;
    target.buble3Payed = null;
    target.buble3NotPayed = null;
    target.buble4Payed = null;
    target.buble4NotPayed = null;

    // Removing the listeners stops them from calling into the fragment through the captured
    // target.
    backButtonView.setOnClickListener(null);
    backButtonView = null;
    inviteButtonView.setOnClickListener(null);
    inviteButtonView = null;
  }
}
