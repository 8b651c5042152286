/*
 * Binds a grid-style active-selling holder to its inflated layout. The constructor finds each
 * required child of the source view, stores it in the holder's package-visible fields, and
 * attaches debounced click listeners that call the holder's handlers. Five clickable views are
 * kept here so unbind can later detach their listeners. unbind may run once after construction; it
 * nulls the holder's view fields and removes every listener, and a second call throws
 * IllegalStateException.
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
import com.obdafen.renrabex.ui.common.views.boost.FlagBoostedFeaturedView;

import ma.renrabex.R;

public class ViewHolderActiveSellingGrid_ViewBinding implements Unbinder {
	/**
	 * Holder being bound; unbind sets it to null, which is how a repeated unbind is detected.
	 */
	private ViewHolderActiveSellingGrid target;

	/**
	 * Clickable views are kept only so unbind can remove their listeners.
	 */
	private View buttonView;

	private View whatIsGhostBtnView;

	private View statisticBtnView;

	private View iconMenuView;

	private View linView;

	public ViewHolderActiveSellingGrid_ViewBinding(final ViewHolderActiveSellingGrid target, View source) {
		this.target = target;

		View view;
		// Each lookup throws if the id is absent from source or the view is not of the requested
		// class; the quoted text names the member in that error.
		target.imgProd = Utils.findRequiredViewAsType(source, R.id.imgProduct, "field 'imgProd'", ImageView.class);
		target.price = Utils.findRequiredViewAsType(source, R.id.price, "field 'price'", TextView.class);
		target.oldPriceTextView = Utils.findRequiredViewAsType(source, R.id.oldPrice, "field 'oldPriceTextView'", TextView.class);
		target.titleProd = Utils.findRequiredViewAsType(source, R.id.titleProd, "field 'titleProd'", TextView.class);
		// The boost button is both a field and a click target, so it is found once as a plain
		// View, cast for the field, then reused for the listener.
		view = Utils.findRequiredView(source, R.id.button, "field 'btnBoost' and method 'buttonClick'");
		target.btnBoost = Utils.castView(view, R.id.button, "field 'btnBoost'", Button.class);
		buttonView = view;
		// The debouncing listener drops any debounced click that arrives before the main thread
		// runs the re-enable step posted by the previous one, so a fast double tap reaches
		// buttonClick once.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.buttonClick(v);
			}
		});
		target.iconImage = Utils.findRequiredViewAsType(source, R.id.IconImage, "field 'iconImage'", ImageView.class);
		target.textBtn = Utils.findRequiredViewAsType(source, R.id.TextBtn, "field 'textBtn'", TextView.class);
		// inReviewView is stored as a plain View without a cast, so any view type under that id is
		// accepted.
		target.inReviewView = Utils.findRequiredView(source, R.id.inReviewView, "field 'inReviewView'");
		target.titleInReviewText = Utils.findRequiredViewAsType(source, R.id.titleInReviewText, "field 'titleInReviewText'", TextView.class);
		target.flagBoostedFeatured = Utils.findRequiredViewAsType(source, R.id.flagBoostedFeatured, "field 'flagBoostedFeatured'", FlagBoostedFeaturedView.class);
		target.boostInfo = Utils.findRequiredViewAsType(source, R.id.boostInfo, "field 'boostInfo'", BoostCountDown.class);
		view = Utils.findRequiredView(source, R.id.whatIsGhostBtn, "field 'whatIsGhostBtn' and method 'whatIsGhostBtnClick'");
		target.whatIsGhostBtn = view;
		whatIsGhostBtnView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.whatIsGhostBtnClick(v);
			}
		});
		view = Utils.findRequiredView(source, R.id.statisticBtn, "field 'statisticBtn' and method 'statisticBtnClick'");
		target.statisticBtn = view;
		statisticBtnView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.statisticBtnClick(v);
			}
		});
		// The menu icon and lin have handlers but no holder field, so only this binder references
		// them.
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
		// Nulling this.target before clearing makes any later unbind fail at the check above.
		ViewHolderActiveSellingGrid target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.imgProd = null;
		target.price = null;
		target.oldPriceTextView = null;
		target.titleProd = null;
		target.btnBoost = null;
		target.iconImage = null;
		target.textBtn = null;
		target.inReviewView = null;
		target.titleInReviewText = null;
		target.flagBoostedFeatured = null;
		target.boostInfo = null;
		target.whatIsGhostBtn = null;
		target.statisticBtn = null;

		// Clearing the listeners drops the anonymous listeners that capture the holder.
		buttonView.setOnClickListener(null);
		buttonView = null;
		whatIsGhostBtnView.setOnClickListener(null);
		whatIsGhostBtnView = null;
		statisticBtnView.setOnClickListener(null);
		statisticBtnView = null;
		iconMenuView.setOnClickListener(null);
		iconMenuView = null;
		linView.setOnClickListener(null);
		linView = null;
	}
}
