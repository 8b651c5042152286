/*
 * Binds the quick-answers RecyclerView into QuickAnswersView and clears it on unbind, which throws
 * if called a second time.
 */
package com.obdafen.renrabex.ui.conversation.messages.views;

import android.support.annotation.CallSuper;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ma.renrabex.R;

public class QuickAnswersView_ViewBinding implements Unbinder {
  private QuickAnswersView target;

  public QuickAnswersView_ViewBinding(QuickAnswersView target, View source) {
    this.target = target;

    target.recyclerViewQuickAnswers = Utils.findRequiredViewAsType(source, R.id.recyclerViewQuickAnswers, "field 'recyclerViewQuickAnswers'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    QuickAnswersView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerViewQuickAnswers = null;
  }
}
