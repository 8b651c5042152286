/*
 * Binds the placeholder holder's single image view and nulls it again on unbind.
 */
package com.obdafen.renrabex.ui.selling.adapter.view_holders;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ma.renrabex.R;

public class ViewHolderPlaceHolder_ViewBinding implements Unbinder {
	private ViewHolderPlaceHolder target;

	public ViewHolderPlaceHolder_ViewBinding(ViewHolderPlaceHolder target, View source) {
		this.target = target;

		target.imgProd = Utils.findRequiredViewAsType(source, R.id.imgProduct, "field 'imgProd'", ImageView.class);
	}

	@Override
	public void unbind() {
		ViewHolderPlaceHolder target = this.target;
		// Throws if unbind has already run, because target is nulled below.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.imgProd = null;
	}
}
