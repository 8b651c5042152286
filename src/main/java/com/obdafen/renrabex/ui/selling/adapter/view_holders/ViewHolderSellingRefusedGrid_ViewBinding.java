/*
 * Binds the refused-ad grid holder: four views go into its fields, and icon_menu and lin get
 * debounced listeners that call menuClick and itemClick with the clicked view. unbind nulls the
 * fields and detaches both listeners, and throws if called again.
 */
package com.obdafen.renrabex.ui.selling.adapter.view_holders;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ma.renrabex.R;

public class ViewHolderSellingRefusedGrid_ViewBinding implements Unbinder {
	private ViewHolderSellingRefusedGrid target;

	private View iconMenuView;

	private View linView;

	public ViewHolderSellingRefusedGrid_ViewBinding(final ViewHolderSellingRefusedGrid target, View source) {
		this.target = target;

		View view;
		target.imgProd = Utils.findRequiredViewAsType(source, R.id.imgProduct, "field 'imgProd'", ImageView.class);
		target.price = Utils.findRequiredViewAsType(source, R.id.price, "field 'price'", TextView.class);
		target.titleProd = Utils.findRequiredViewAsType(source, R.id.titleProd, "field 'titleProd'", TextView.class);
		target.titleError = Utils.findRequiredViewAsType(source, R.id.titleError, "field 'titleError'", TextView.class);
		// icon_menu has only a handler, no field, so this binder keeps the view for unbind.
		view = Utils.findRequiredView(source, R.id.icon_menu, "method 'menuClick'");
		iconMenuView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.menuClick(v);
			}
		});
		// The debounced listener ignores a second click before the main thread re-enables clicks.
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
		// A null target means the bindings are already cleared; it is nulled before clearing so a
		// repeat call throws.
		ViewHolderSellingRefusedGrid target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.imgProd = null;
		target.price = null;
		target.titleProd = null;
		target.titleError = null;

		// Removing the listeners releases the anonymous listeners that capture the holder.
		iconMenuView.setOnClickListener(null);
		iconMenuView = null;
		linView.setOnClickListener(null);
		linView = null;
	}
}
