/*
 * Fills a product grid cell from a ProductItem with the current price, a struck-through old price,
 * the title and a square image, and forwards taps to the adapter's listener. The item and listener
 * are stored in setDataOnView and read by click, so taps rely on the holder having been bound
 * first.
 */
package com.obdafen.renrabex.ui.user.adapter.view_holders;

import android.content.Context;
import android.graphics.Paint;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.obdafen.renrabex.model.ImageSize;
import com.obdafen.renrabex.ui.common.adapter.base.GenericViewHolder;
import com.obdafen.renrabex.ui.common.views.boost.FlagBoostedFeaturedView;
import com.obdafen.renrabex.ui.user.adapter.UserAdapterListener;
import com.obdafen.renrabex.ui.user.adapter.items.ProductItem;
import com.obdafen.renrabex.utils.FormatUtils;
import com.obdafen.renrabex.utils.async_image_loader.ImageLoader;
import com.obdafen.renrabex.utils.async_image_loader.ImageUrls;

import ma.renrabex.R;

public class ViewHolderUserProduct extends GenericViewHolder {
    @BindView(R.id.imgMore)
    ImageView imageView;
    @BindView(R.id.linear)
    View linear;
    @BindView(R.id.price)
    TextView price;
    @BindView(R.id.oldPrice)
    TextView oldPriceTextView;
    @BindView(R.id.selectedImage)
    ImageView selectedImage;
    @BindView(R.id.description)
    TextView description;
    @BindView(R.id.flagBoostedFeatured)
    FlagBoostedFeaturedView flagBoostedFeatured;

    private ProductItem productItem;
    private UserAdapterListener listener;

    public ViewHolderUserProduct(View itemView) {
        super(itemView);
        // The OR keeps the view's existing paint flags; this field must already be bound when
        // super returns.
        oldPriceTextView.setPaintFlags(oldPriceTextView.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
    }

    @OnClick
    void click() {
        listener.onProductClick(productItem.getProduct());
    }


    @Override
    public void setDataOnView(Context context, Object item) {
        super.setDataOnView(context, item);

        this.productItem = (ProductItem) item;
        // Fails unless the adapter's listener implements UserAdapterListener.
        listener = (UserAdapterListener) getListener();
        price.setText(FormatUtils.formatPriceLabel(productItem.getProduct().getCurrency(), productItem.getProduct().getCurrentPrice(), productItem.getProduct().isPlaceCurrencyBefore()));
        oldPriceTextView.setText(FormatUtils.formatPriceLabel(productItem.getProduct().getCurrency(), productItem.getProduct().getPrice(), productItem.getProduct().isPlaceCurrencyBefore()));
        description.setText(productItem.getProduct().getTitle());
        // For a width of 300 the container is 300 wide and the image 300 by 300.
        int width = productItem.getWidthCell();

        linear.getLayoutParams().width = width;
        imageView.getLayoutParams().height = width;
        imageView.getLayoutParams().width = width;
        // Uses only the first image URL, at medium size; an empty list throws here.
        ImageLoader.getInstance().loadWithPlaceholder(context, ImageUrls.buildImageUrl(productItem.getProduct().getImageURLs().get(0), ImageSize.medium), imageView, R.drawable.place_holder);
        // Hidden on every bind so a recycled holder keeps no state from a previous product.
        selectedImage.setVisibility(View.GONE);
        flagBoostedFeatured.setVisibility(View.GONE);
        // A null or zero discount hides the old price.
        if (productItem.getProduct().getDiscounts() != null && productItem.getProduct().getDiscounts() > 0) {
            oldPriceTextView.setVisibility(View.VISIBLE);

        } else oldPriceTextView.setVisibility(View.GONE);
    }
}
