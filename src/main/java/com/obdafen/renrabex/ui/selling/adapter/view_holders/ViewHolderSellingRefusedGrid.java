/*
 * Fills a grid cell for a refused ad: the image height is set from the item's cell width, then
 * price, title and refusal reason are shown and the first product image is loaded through the
 * transforming loader. Row and menu clicks go to the listener set during binding, with the current
 * layout position.
 */
package com.obdafen.renrabex.ui.selling.adapter.view_holders;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.obdafen.renrabex.model.ImageSize;
import com.obdafen.renrabex.ui.common.adapter.base.GenericViewHolder;
import com.obdafen.renrabex.ui.selling.adapter.item.RefusedSellingItem;
import com.obdafen.renrabex.ui.selling.adapter.SellingListener;
import com.obdafen.renrabex.utils.FormatUtils;
import com.obdafen.renrabex.utils.async_image_loader.ImageLoader;
import com.obdafen.renrabex.utils.async_image_loader.ImageUrls;

import ma.renrabex.R;

public class ViewHolderSellingRefusedGrid extends GenericViewHolder {

	/**
	 * Null until setDataOnView runs; both click handlers ignore clicks while it is null.
	 */
	private SellingListener listener;

	@BindView(R.id.imgProduct)
	ImageView imgProd;
	@BindView(R.id.price)
	TextView price;
	@BindView(R.id.titleProd)
	TextView titleProd;
	@BindView(R.id.titleError)
	TextView titleError;

	@OnClick(R.id.lin)
	void itemClick(View view) {
		if (listener != null) {
			// Position is taken when the click happens, not when the cell was bound.
			listener.onItemClick(view, getLayoutPosition());
		}

	}


	@OnClick(R.id.icon_menu)
	void menuClick(View view) {
		if (listener != null) {
			listener.onMenuClick(view, getLayoutPosition());
		}

	}

	public ViewHolderSellingRefusedGrid(View itemView) {
		super(itemView);
	}

	@Override
	public void setDataOnView(Context context, Object data) {
		super.setDataOnView(context, data);

		RefusedSellingItem sellingItem = (RefusedSellingItem) data;
		listener = (SellingListener) getListener();
		// Only the height is set from the cell width; the width stays as the layout defines it.
		imgProd.getLayoutParams().height = sellingItem.getWidthCell();
		// Price is formatted with the currency before or after it, as the product flag says.
		price.setText(FormatUtils.formatPriceLabel(sellingItem.getProduct().getCurrency(), sellingItem.getProduct().getPrice()
				,  sellingItem.getProduct().isPlaceCurrencyBefore()));
		titleProd.setText(sellingItem.getProduct().getTitle());
		titleError.setText(sellingItem.getProduct().getRefuseReason());

		// Loads the first image at medium size, passing 11 and the placeholder to loadTransformed;
		// an empty URL list makes get(0) throw.
		ImageLoader.getInstance().loadTransformed(
				context,
				ImageUrls.buildImageUrl(sellingItem.getProduct().getImageURLs().get(0), ImageSize.medium),
				imgProd, 11, R.drawable.place_holder);
	}
}
