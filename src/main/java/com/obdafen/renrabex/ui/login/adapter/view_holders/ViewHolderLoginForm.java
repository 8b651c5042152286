/*
 * Row holder in the login list that hands its bound data to the GenericViewHolder base and expects
 * that data to be a DividerItem.
 */
package com.obdafen.renrabex.ui.login.adapter.view_holders;

import android.content.Context;
import android.view.View;

import com.obdafen.renrabex.ui.common.adapter.base.GenericViewHolder;
import com.obdafen.renrabex.ui.login.adapter.model.DividerItem;

public class ViewHolderLoginForm extends GenericViewHolder {

  public ViewHolderLoginForm(View view) {
    super(view);
  }

  @Override
  public void setDataOnView(Context context, Object object) {
    super.setDataOnView(context, object);
    // The cast throws ClassCastException if the adapter binds any other item type to this holder.
    DividerItem item = (DividerItem) object;
  }
}
