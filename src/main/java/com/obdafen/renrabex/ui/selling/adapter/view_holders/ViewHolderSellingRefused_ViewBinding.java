/*
 * Binds the refused-ad list holder: seven views go into its fields, icon_menu calls buttonClick
 * and lin calls itemClick through debounced listeners. The two clickable views are kept so unbind
 * can detach them; unbind may run only once.
 */
package com.obdafen.renrabex.ui.selling.adapter.view_holders;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ma.renrabex.R;

public class ViewHolderSellingRefused_ViewBinding implements Unbinder {
	private ViewHolderSellingRefused target;

	private View iconMenuView;

	private View linView;

	public ViewHolderSellingRefused_ViewBinding(final ViewHolderSellingRefused target, View source) {
		this.target = target;

		View view;
		// Each lookup throws if the id is missing or the view has another class, naming the field
		// in the message.
		target.imgProd = Utils.findRequiredViewAsType(source, R.id.imgProduct, "field 'imgProd'", ImageView.class);
		target.price = Utils.findRequiredViewAsType(source, R.id.price, "field 'price'", TextView.class);
		target.titleProd = Utils.findRequiredViewAsType(source, R.id.titleProd, "field 'titleProd'", TextView.class);
		target.titleError = Utils.findRequiredViewAsType(source, R.id.titleError, "field 'titleError'", TextView.class);
		target.postedDateTextView = Utils.findRequiredViewAsType(source, R.id.postedDate, "field 'postedDateTextView'", TextView.class);
		target.viewsCountTextView = Utils.findRequiredViewAsType(source, R.id.viewsCount, "field 'viewsCountTextView'", TextView.class);
		target.likesCountTextView = Utils.findRequiredViewAsType(source, R.id.likesCount, "field 'likesCountTextView'", TextView.class);
		// The menu icon is wired to the handler named buttonClick on this holder.
		view = Utils.findRequiredView(source, R.id.icon_menu, "method 'buttonClick'");
		iconMenuView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.buttonClick(v);
			}
		});
		// lin has no holder field, so the plain lookup is used and only this binder keeps the
		// view.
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
		ViewHolderSellingRefused target = this.target;
		// Throws on a second unbind, since target is nulled just below.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.imgProd = null;
		target.price = null;
		target.titleProd = null;
		target.titleError = null;
		target.postedDateTextView = null;
		target.viewsCountTextView = null;
		target.likesCountTextView = null;

		// Detaching listeners drops their captured holder reference before the views are released.
		iconMenuView.setOnClickListener(null);
		iconMenuView = null;
		linView.setOnClickListener(null);
		linView = null;
	}
}
