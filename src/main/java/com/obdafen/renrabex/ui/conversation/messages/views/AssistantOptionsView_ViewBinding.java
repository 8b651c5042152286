/*
 * ButterKnife binding that assigns the view's RecyclerView and plain view fields from the inflated
 * layout by id and nulls them in unbind. Since unbind nulls target first, a second call throws
 * IllegalStateException instead of clearing again.
 */
package com.obdafen.renrabex.ui.conversation.messages.views;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ma.renrabex.R;

public class AssistantOptionsView_ViewBinding implements Unbinder {
  private AssistantOptionsView target;

  public AssistantOptionsView_ViewBinding(AssistantOptionsView target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerViewQuickAnswers, "field 'recyclerView'", RecyclerView.class);
    target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
  }

  @Override
  public void unbind() {
    AssistantOptionsView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.view = null;
  }
}
