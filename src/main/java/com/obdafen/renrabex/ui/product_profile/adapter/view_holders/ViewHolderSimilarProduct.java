/*
 * Binds one product card in the similar-products list: price, struck-through original price,
 * title, an image sized to a square cell, a selection checkbox and the boost/feature flag.
 * setDataOnView reads a ProductStateItem and the ProductActionListener from the base holder.
 * click() then toggles selection or opens the product, depending on whether the item is enabled.
 * The selection is written onto the item itself rather than kept in the holder.
 */
package com.obdafen.renrabex.ui.product_profile.adapter.view_holders;

import android.content.Context;
import android.graphics.Paint;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.obdafen.renrabex.model.ImageSize;
import com.obdafen.renrabex.ui.common.adapter.base.GenericViewHolder;
import com.obdafen.renrabex.ui.common.adapter.listeners.ProductActionListener;
import com.obdafen.renrabex.ui.common.views.boost.FlagBoostedFeaturedView;
import com.obdafen.renrabex.ui.product_profile.adapter.items.ProductStateItem;
import com.obdafen.renrabex.utils.DebugLog;
import com.obdafen.renrabex.utils.FormatUtils;
import com.obdafen.renrabex.utils.async_image_loader.ImageLoader;
import com.obdafen.renrabex.utils.async_image_loader.ImageUrls;

import ma.renrabex.R;

public class ViewHolderSimilarProduct extends GenericViewHolder {
    @BindView(R.id.imgMore)
    ImageView imageView;

    @BindView(R.id.linear)
    View linear;
    @BindView(R.id.price)
    TextView price;
    @BindView(R.id.oldPrice)
    TextView oldPriceTextView;

    @BindView(R.id.description)
    TextView description;
    @BindView(R.id.selectedImage)
    ImageView selectedImage;

    @BindView(R.id.flagBoostedFeatured)
    FlagBoostedFeaturedView flagBoostedFeatured;
private ProductStateItem item;
private ProductActionListener listener;


    public ViewHolderSimilarProduct(View itemView) {
        super(itemView);
        // Set once per holder rather than on each bind, because the paint flag stays on the view
        // across recycles. oldPriceTextView must already be bound when super returns.
        this.oldPriceTextView.setPaintFlags(this.oldPriceTextView.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
    }

    /**
     * The checkbox appears only for enabled items, checked or unchecked by the selected flag.
     * Disabled items hide it with GONE.
     */
    private void updateSelectedImage() {
        if (item.isEnabled()) {
            selectedImage.setVisibility(View.VISIBLE);
            if (item.isSelected()) {
                selectedImage.setImageResource(R.drawable.checked);
            } else {
                selectedImage.setImageResource(R.drawable.unckeced);
            }
        } else {
            selectedImage.setVisibility(View.GONE);
        }
    }

    @OnClick
    void click() {
        // Enabled items act as a toggle: flip selected, redraw the checkbox, then call onShow.
        // Disabled items open the product instead. Both paths need item and listener from a prior
        // bind.
        if (item.isEnabled()) {
            item.setSelected(!item.isSelected());
            updateSelectedImage();
            listener.onShow();
        } else {
            listener.onProductSelected(item.getProduct());
        }
    }

    @Override
    public void setDataOnView(Context context, Object data) {
        super.setDataOnView(context, data);
        item = (ProductStateItem) data;
        listener = (ProductActionListener) getListener();
        price.setText(FormatUtils.formatPriceLabel(item.getProduct().getCurrency(), item.getProduct().getCurrentPrice(),item.getProduct().isPlaceCurrencyBefore()));
        oldPriceTextView.setText(FormatUtils.formatPriceLabel(item.getProduct().getCurrency(), item.getProduct().getPrice(),item.getProduct().isPlaceCurrencyBefore()));
        description.setText(item.getProduct().getTitle());
        // A width of 0 means no cell width was set, so the cell falls back to half the screen
        // width; on a 1080 px wide screen that is 540 px. The image gets the same value as its
        // height, which makes it square.
        int widthCell = item.getWidthCell();
        if (widthCell == 0) {
            widthCell = (context.getResources().getDisplayMetrics().widthPixels / 2);
        }
        linear.getLayoutParams().width = widthCell;
        imageView.getLayoutParams().height = widthCell;
        // Only the first image URL is used, at medium size. An empty URL list makes get(0) throw.
        ImageLoader.getInstance().loadWithPlaceholder(
                // context
                context,
                // complete picture url
                ImageUrls.buildImageUrl(item.getProduct().getImageURLs().get(0), ImageSize.medium),
                //image view whre to display the picture
                imageView,
                R.drawable.place_holder
        );
        updateSelectedImage();
        // isVisible hides the price and the title together, leaving the image and checkbox.
        if (item.isVisible()) {
            price.setVisibility(View.VISIBLE);
            description.setVisibility(View.VISIBLE);
        }
        else {
            price.setVisibility(View.GONE);
            description.setVisibility(View.GONE);
        }
        DebugLog.log("itemSimilarProduct ",item.isFlagVisible());
        // The old price is considered only when the flag is visible. With the flag hidden the old
        // price is GONE whatever the discount.
        if(item.isFlagVisible()) {
            flagBoostedFeatured.setVisibility(View.VISIBLE);
            flagBoostedFeatured.setProduct(item.getProduct());
        // Replaced on every bind. The flag buttons map to onHide and onDismiss and are ignored
        // when there is no listener.
        flagBoostedFeatured.setListener(new FlagBoostedFeaturedView.BoostClickListener() {
            @Override
            public void onBoostClick() {
                if (listener != null) {
                    listener.onHide();
                }
            }

            @Override
            public void onFeatureClick() {
                if (listener != null) {
                    listener.onDismiss();
                }
            }
        });

            if (item.getProduct().getDiscounts() != null && item.getProduct().getDiscounts() > 0) {
                oldPriceTextView.setVisibility(View.VISIBLE);
            } else {
                oldPriceTextView.setVisibility(View.GONE);
            }
        }
        else {
            flagBoostedFeatured.setVisibility(View.GONE);
            oldPriceTextView.setVisibility(View.GONE);
        }
    }
}
