/*
 * Binds the limit-reached card holder: three text views go into its fields, and the btn and
 * cancel_action views get debounced listeners that call buttonClick and cancel_actionClick. The
 * two clickable views are kept in this binder only so unbind can detach them; a second unbind
 * throws IllegalStateException.
 */
package com.obdafen.renrabex.ui.selling.adapter.view_holders;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ma.renrabex.R;

public class ViewHolderHasLimitAds_ViewBinding implements Unbinder {
	private ViewHolderHasLimitAds target;

	/**
	 * Handlers take no View argument here, so the listeners below call them without passing the
	 * clicked view.
	 */
	private View btnView;

	private View cancelActionView;

	public ViewHolderHasLimitAds_ViewBinding(final ViewHolderHasLimitAds target, View source) {
		this.target = target;

		View view;
		target.titleBtnTextView = Utils.findRequiredViewAsType(source, R.id.titleBtn, "field 'titleBtnTextView'", TextView.class);
		target.topTitleTextView = Utils.findRequiredViewAsType(source, R.id.topTitle, "field 'topTitleTextView'", TextView.class);
		target.descriptionTextView = Utils.findRequiredViewAsType(source, R.id.description, "field 'descriptionTextView'", TextView.class);
		// btn has a handler but no field on the holder, so it is found with the untyped lookup.
		view = Utils.findRequiredView(source, R.id.btn, "method 'buttonClick'");
		btnView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				// Debounced: a click before the main thread re-enables clicks is dropped.
				target.buttonClick();
			}
		});
		view = Utils.findRequiredView(source, R.id.cancel_action, "method 'cancel_actionClick'");
		cancelActionView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.cancel_actionClick();
			}
		});
	}

	@Override
	public void unbind() {
		ViewHolderHasLimitAds target = this.target;
		// A null target means unbind already ran; nulling it here makes the next call throw.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.titleBtnTextView = null;
		target.topTitleTextView = null;
		target.descriptionTextView = null;

		// Removing both listeners releases the anonymous listeners that capture the holder.
		btnView.setOnClickListener(null);
		btnView = null;
		cancelActionView.setOnClickListener(null);
		cancelActionView = null;
	}
}
