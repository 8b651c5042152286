/*
 * Binds the list-style active-selling holder to its layout: required children go into the holder's
 * fields, and three views get debounced listeners that call buttonClick, menuClick and itemClick
 * on the holder. unbind may be called once; it nulls the eleven view fields and detaches the three
 * listeners, and a second call throws IllegalStateException.
 */
package com.obdafen.renrabex.ui.selling.adapter.view_holders;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renrabex.baseutility.utils.Button;
import com.obdafen.renrabex.ui.common.views.BoostCountDown;

import ma.renrabex.R;

public class ViewHolderActiveSelling_ViewBinding implements Unbinder {
	/**
	 * Cleared by unbind; a null value marks the bindings as already released.
	 */
	private ViewHolderActiveSelling target;

	private View buttonView;

	private View iconMenuView;

	private View linView;

	public ViewHolderActiveSelling_ViewBinding(final ViewHolderActiveSelling target, View source) {
		this.target = target;

		View view;
		target.imgProd = Utils.findRequiredViewAsType(source, R.id.imgProduct, "field 'imgProd'", ImageView.class);
		target.price = Utils.findRequiredViewAsType(source, R.id.price, "field 'price'", TextView.class);
		target.titleProd = Utils.findRequiredViewAsType(source, R.id.titleProd, "field 'titleProd'", TextView.class);
		// The boost button is found once and used both for the btnBoost field, after a checked
		// cast, and as the click target.
		view = Utils.findRequiredView(source, R.id.button, "field 'btnBoost' and method 'buttonClick'");
		target.btnBoost = Utils.castView(view, R.id.button, "field 'btnBoost'", Button.class);
		buttonView = view;
		// A click arriving before the main thread re-enables debounced clicks is ignored, so one
		// rapid double tap calls buttonClick once.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.buttonClick(v);
			}
		});
		target.iconImage = Utils.findRequiredViewAsType(source, R.id.IconImage, "field 'iconImage'", ImageView.class);
		target.textBtn = Utils.findRequiredViewAsType(source, R.id.TextBtn, "field 'textBtn'", TextView.class);
		// Any missing id or wrong view class throws during construction, naming the field from the
		// quoted description.
		target.postedDateTextView = Utils.findRequiredViewAsType(source, R.id.postedDate, "field 'postedDateTextView'", TextView.class);
		target.viewsCountTextView = Utils.findRequiredViewAsType(source, R.id.viewsCount, "field 'viewsCountTextView'", TextView.class);
		target.likesCountTextView = Utils.findRequiredViewAsType(source, R.id.likesCount, "field 'likesCountTextView'", TextView.class);
		target.oldPriceTextView = Utils.findRequiredViewAsType(source, R.id.oldPrice, "field 'oldPriceTextView'", TextView.class);
		target.boostInfo = Utils.findRequiredViewAsType(source, R.id.boostInfo, "field 'boostInfo'", BoostCountDown.class);
		// The menu icon and lin views have no holder field; this binder's references are what let
		// unbind detach them.
		view = Utils.findRequiredView(source, R.id.icon_menu, "method 'menuClick'");
		iconMenuView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.menuClick(v);
			}
		});
		view = Utils.findRequiredView(source, R.id.lin, "method 'itemClick'");
		linView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.itemClick(v);
			}
		});
	}

	@Override
	public void unbind() {
		// The local copy lets this.target be nulled first, so a repeat call throws instead of
		// clearing twice.
		ViewHolderActiveSelling target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.imgProd = null;
		target.price = null;
		target.titleProd = null;
		target.btnBoost = null;
		target.iconImage = null;
		target.textBtn = null;
		target.postedDateTextView = null;
		target.viewsCountTextView = null;
		target.likesCountTextView = null;
		target.oldPriceTextView = null;
		target.boostInfo = null;

		// Removing listeners releases the anonymous listeners, each of which holds the final
		// target reference.
		buttonView.setOnClickListener(null);
		buttonView = null;
		iconMenuView.setOnClickListener(null);
		iconMenuView = null;
		linView.setOnClickListener(null);
		linView = null;
	}
}
