/*
 * Binds the title row of the product profile list: a shimmering placeholder while the item is a
 * placeholder, otherwise the product's title, current price, struck-through original price and
 * boost/feature flag. The adapter calls setDataOnView with a ProductTitleItem on each bind. The
 * holder keeps that item, its product and the listener from the base class, and wires the flag's
 * two buttons to that listener.
 */
package com.obdafen.renrabex.ui.product_profile.adapter.view_holders;

import android.content.Context;
import android.graphics.Paint;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.obdafen.renrabex.models.Product;
import com.obdafen.renrabex.ui.common.adapter.base.GenericViewHolder;
import com.obdafen.renrabex.ui.common.views.boost.FlagBoostedFeaturedView;
import com.obdafen.renrabex.ui.product_profile.adapter.ProductProfileListener;
import com.obdafen.renrabex.ui.product_profile.adapter.items.ProductTitleItem;
import com.obdafen.renrabex.utils.FormatUtils;

import io.supercharge.shimmerlayout.ShimmerLayout;

import ma.renrabex.R;

public class ViewHolderProductTitle extends GenericViewHolder {
    /**
     * Re-read from getListener() on every bind and read again only when a flag button is clicked,
     * so a click reaches the listener of the latest bind.
     */
    private ProductProfileListener listener;
    private Product product;

    @BindView(R.id.name)
    TextView descriptionTextView;

    @BindView(R.id.shimmer)
    ShimmerLayout shimmer;

    @BindView(R.id.shimmerLayout)
    ShimmerLayout shimmerLayout;
    @BindView(R.id.price)
    TextView priceTextView;
    @BindView(R.id.oldprice)
    TextView oldpriceTextView;

    @BindView(R.id.flagBoostedFeatured)
    FlagBoostedFeaturedView flagBoostedFeatured;
private ProductTitleItem item;

    public ViewHolderProductTitle(View itemView) {
        super(itemView);
    }

    @Override
    public void setDataOnView(Context context, Object data) {
        super.setDataOnView(context, data);
        item = (ProductTitleItem) data;

        product = item.getProduct();
        listener = (ProductProfileListener) getListener();
        // A placeholder shows and starts both shimmer layouts and hides the flag. The data branch
        // reverses each of these steps and stops the animations so they don't keep running on a
        // recycled row.
        if(item.isPlaceHolder()){
            shimmer.setVisibility(View.VISIBLE);
            shimmer.startShimmerAnimation();
            shimmerLayout.setVisibility(View.VISIBLE);
            shimmerLayout.startShimmerAnimation();
            descriptionTextView.setText("");
            flagBoostedFeatured.setVisibility(View.GONE);
        }else {
            shimmer.setVisibility(View.GONE);
            shimmer.stopShimmerAnimation();
            shimmerLayout.setVisibility(View.GONE);
            shimmerLayout.stopShimmerAnimation();
            descriptionTextView.setText(product.getTitle());
            flagBoostedFeatured.setVisibility(View.VISIBLE);
            // OR-ing keeps the existing paint flags and only adds strike-through, so repeating it
            // on every bind changes nothing further.
            this.oldpriceTextView.setPaintFlags(this.oldpriceTextView.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            priceTextView.setText(FormatUtils.formatPriceLabel(product.getCurrency(), product.getCurrentPrice(),product.isPlaceCurrencyBefore()));
            oldpriceTextView.setText(FormatUtils.formatPriceLabel(product.getCurrency(), product.getPrice(),product.isPlaceCurrencyBefore()));
            // The old price shows only for a positive discount. Null, 0 or a negative value hides
            // it, so discounts 15 shows it and 0 hides it.
            if (product.getDiscounts() == null || product.getDiscounts() <= 0) {
                oldpriceTextView.setVisibility(View.GONE);
            } else {
                oldpriceTextView.setVisibility(View.VISIBLE);
            }
            flagBoostedFeatured.setProduct(product);
             // A new callback replaces the previous product's on every bind. Both buttons do
             // nothing when no listener was supplied.
             flagBoostedFeatured.setListener(new FlagBoostedFeaturedView.BoostClickListener() {
                @Override
                public void onBoostClick() {
                    if (listener != null) {
                        listener.onButtonClicked();
                    }
                }

                @Override
                public void onFeatureClick() {
                    if (listener != null) {
                        listener.onMapClicked();
                    }
                }
            });
        }
    }
}
