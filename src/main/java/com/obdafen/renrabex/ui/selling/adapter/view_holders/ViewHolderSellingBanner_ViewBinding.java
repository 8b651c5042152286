/*
 * Binds the banner holder: the title text view goes into its field, and the cancelBtn and view ids
 * get debounced listeners that call cancelClick and addClick. unbind detaches both listeners and
 * may be called once; a second call throws IllegalStateException.
 */
package com.obdafen.renrabex.ui.selling.adapter.view_holders;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ma.renrabex.R;

public class ViewHolderSellingBanner_ViewBinding implements Unbinder {
	private ViewHolderSellingBanner target;

	/**
	 * Both clickable views are kept only so unbind can remove their listeners.
	 */
	private View cancelBtnView;

	private View addClickView;

	public ViewHolderSellingBanner_ViewBinding(final ViewHolderSellingBanner target, View source) {
		this.target = target;

		View view;
		target.titleTextView = Utils.findRequiredViewAsType(source, R.id.title, "field 'titleTextView'", TextView.class);
		// findRequiredView throws when the id is missing, naming the handler in the message.
		view = Utils.findRequiredView(source, R.id.cancelBtn, "method 'cancelClick'");
		cancelBtnView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.cancelClick();
			}
		});
		// The add handler is bound to the id named view; a debounced click calls addClick without
		// passing the view.
		view = Utils.findRequiredView(source, R.id.view, "method 'addClick'");
		addClickView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.addClick();
			}
		});
	}

	@Override
	public void unbind() {
		ViewHolderSellingBanner target = this.target;
		// Nulling target first means a second unbind fails here instead of touching released
		// views.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.titleTextView = null;

		cancelBtnView.setOnClickListener(null);
		cancelBtnView = null;
		addClickView.setOnClickListener(null);
		addClickView = null;
	}
}
