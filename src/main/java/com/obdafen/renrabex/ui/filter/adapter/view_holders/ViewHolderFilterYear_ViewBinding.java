/*
 * Finds the range seek bar and the two bound labels in the inflated row and assigns them to the
 * holder; unbind clears them.
 */
package com.obdafen.renrabex.ui.filter.adapter.view_holders;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obdafen.renrabex.ui.common.views.range_seekbar.RangeSeekBar;

import ma.renrabex.R;

public class ViewHolderFilterYear_ViewBinding implements Unbinder {
  private ViewHolderFilterYear target;

  public ViewHolderFilterYear_ViewBinding(ViewHolderFilterYear target, View source) {
    this.target = target;

    // Each lookup throws when its id is missing or its view has another type, and the message
    // names the field.
    target.rangeSeekBar = Utils.findRequiredViewAsType(source, R.id.rangeSeek, "field \'rangeSeekBar\'", RangeSeekBar.class);
    target.minText = Utils.findRequiredViewAsType(source, R.id.minText, "field \'minText\'", TextView.class);
    target.maxText = Utils.findRequiredViewAsType(source, R.id.maxText, "field \'maxText\'", TextView.class);
  }

  @Override
  public void unbind() {
    ViewHolderFilterYear target = this.target;
    // Unbinding works once; calling it again throws because target was set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rangeSeekBar = null;
    target.minText = null;
    target.maxText = null;
  }
}
