/*
 * Resizes a placeholder image to the cell width carried by its item.
 */
package com.obdafen.renrabex.ui.selling.adapter.view_holders;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.obdafen.renrabex.ui.common.adapter.base.GenericViewHolder;
import com.obdafen.renrabex.ui.selling.adapter.item.PlaceholderItem;

import ma.renrabex.R;

public class ViewHolderPlaceHolder extends GenericViewHolder {

	private PlaceholderItem item;


	@BindView(R.id.imgProduct)
	ImageView imgProd;

	public ViewHolderPlaceHolder(View itemView) {
		super(itemView);
	}

	@Override
	public void setDataOnView(Context context, Object data) {
		super.setDataOnView(context, data);
		this.item = (PlaceholderItem) data;
		// Height and width both take the cell width, so a width of 300 makes a 300 by 300 square;
		// the existing layout params are changed in place.
		imgProd.getLayoutParams().height = item.getWidthCell();
		imgProd.getLayoutParams().width = item.getWidthCell();

	}
}
