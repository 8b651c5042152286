/*
 * Fills one favorites cell with a product's image, formatted price and title, and reports taps
 * back through the listener. setDataOnView must run before any click, since both click handlers
 * use the item and listener it stores. A tap on the row passes the whole product, while a tap on
 * the favorite button passes only the holder's current adapter position.
 */
package com.obdafen.renrabex.ui.favorites.adapter.view_holders;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.obdafen.renrabex.model.ImageSize;
import com.obdafen.renrabex.ui.common.adapter.base.GenericViewHolder;
import com.obdafen.renrabex.ui.favorites.adapter.FavoritesListener;
import com.obdafen.renrabex.ui.favorites.adapter.items.FavoriteItem;
import com.obdafen.renrabex.utils.FormatUtils;
import com.obdafen.renrabex.utils.async_image_loader.ImageLoader;
import com.obdafen.renrabex.utils.async_image_loader.ImageUrls;

import ma.renrabex.R;

public class ViewHolderFavorites extends GenericViewHolder {

    private FavoritesListener listener;
    private FavoriteItem item;

    @BindView(R.id.imgProduct)
    ImageView imgProd;

    @BindView(R.id.price)
    TextView priceTextView;

    @BindView(R.id.titleProd)
    TextView title;

    public ViewHolderFavorites(View itemView) {
        super(itemView);
    }

    @OnClick(R.id.lin)
    void productClick() {
        listener.onProductClick(item.getProduct());
    }

    @OnClick(R.id.favoriteButton)
    void favoriteButtonClick() {
        // The position is read at tap time, so it follows any moves since the cell was bound.
        listener.onFavoriteRemoved(getAdapterPosition());
    }

    @Override
    public void setDataOnView(Context cnx, Object data) {
        super.setDataOnView(cnx, data);
        item = (FavoriteItem) data;
        listener = (FavoritesListener) getListener();

        // set ImageView height
        imgProd.getLayoutParams().height = item.getWidthCell();


        priceTextView.setText(FormatUtils.formatPriceLabel(item.getProduct().getCurrency(), item.getProduct().getPrice(), item.getProduct().isPlaceCurrencyBefore()));

        title.setText(item.getProduct().getTitle());

        // Uses the first image URL at medium size, so each product needs at least one URL; the
        // placeholder shows until the image loads.
        ImageLoader.getInstance().loadWithPlaceholder(cnx, ImageUrls.buildImageUrl(item.getProduct().getImageURLs().get(0), ImageSize.medium), imgProd, R.drawable.place_holder);
    }
}
