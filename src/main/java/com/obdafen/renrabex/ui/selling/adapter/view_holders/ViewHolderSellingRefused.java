/*
 * Fills a list row for a refused ad from the product in its item: price, title, refusal reason,
 * relative posted date, view and like counts, and the first image. Menu and row clicks are sent to
 * the listener together with the holder's current layout position, so the listener resolves the
 * row itself.
 */
package com.obdafen.renrabex.ui.selling.adapter.view_holders;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.obdafen.renrabex.model.ImageSize;
import com.obdafen.renrabex.models.Product;
import com.obdafen.renrabex.ui.common.adapter.base.GenericViewHolder;
import com.obdafen.renrabex.ui.selling.adapter.item.RefusedSellingItem;
import com.obdafen.renrabex.ui.selling.adapter.SellingListener;
import com.obdafen.renrabex.utils.FormatUtils;
import com.obdafen.renrabex.utils.async_image_loader.ImageLoader;
import com.obdafen.renrabex.utils.async_image_loader.ImageUrls;

import ma.renrabex.R;

public class ViewHolderSellingRefused extends GenericViewHolder {

	/**
	 * The listener is typed SellingListener rather than the adapter listener used by other
	 * holders; both fields are set in setDataOnView.
	 */
	private SellingListener listener;
	private Product product;


	@BindView(R.id.imgProduct)
	ImageView imgProd;
	@BindView(R.id.price)
	TextView price;
	@BindView(R.id.titleProd)
	TextView titleProd;
	@BindView(R.id.titleError)
	TextView titleError;
	@BindView(R.id.postedDate)
	TextView postedDateTextView;
	@BindView(R.id.viewsCount)
	TextView viewsCountTextView;
	@BindView(R.id.likesCount)
	TextView likesCountTextView;

	@OnClick(R.id.icon_menu)
	void buttonClick(View view) {
		if (listener != null) {
			// getLayoutPosition is read at click time, so the listener gets the row's current
			// position even after earlier items move.
			listener.onMenuClick(view, getLayoutPosition());
		}
	}

	@OnClick(R.id.lin)
	void itemClick(View view) {
		if (listener != null) {
			listener.onItemClick(view, getLayoutPosition());
		}

	}

	public ViewHolderSellingRefused(View itemView) {
		super(itemView);
	}

	@Override
	public void setDataOnView(Context context, Object data) {
		super.setDataOnView(context, data);
		RefusedSellingItem sellingItem = (RefusedSellingItem) data;
		listener = (SellingListener) getListener();
		product = sellingItem.getProduct();

		// The currency flag decides whether the currency is written before or after the price.
		price.setText(FormatUtils.formatPriceLabel(product.getCurrency(), product.getPrice()
				, product.isPlaceCurrencyBefore()));
		titleProd.setText(product.getTitle());
		titleError.setText(product.getRefuseReason());
		// The date is shown relative to now, from the product's last modified time.
		postedDateTextView.setText(FormatUtils.formatRelativeDate(context, product.getLastModifiedDate()));
		viewsCountTextView.setText(String.valueOf(product.getViews()));
		likesCountTextView.setText(String.valueOf(product.getLikes()));
		// Uses the first image URL at medium size, so the product needs at least one image or
		// get(0) throws; the placeholder drawable shows until the image loads.
		ImageLoader.getInstance()
				.loadWithPlaceholder(context,
						ImageUrls.buildImageUrl(product.getImageURLs().get(0), ImageSize.medium),
						imgProd, R.drawable.place_holder);
	}
}
