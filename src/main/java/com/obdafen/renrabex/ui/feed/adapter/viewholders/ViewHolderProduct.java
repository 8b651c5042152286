/*
 * Fills a product cell. On each bind it stores the ProductItem, its Product and the adapter's
 * listener, sizes the image frame to a square of getWidthCell pixels, and sets the title and both
 * prices. It then loads the first image URL at medium size and configures the boost flag and the
 * border. A tap on the hover view, wired in the matching ViewBinding, reports the image view and
 * the product to onProductClick unless the item is a placeholder.
 */
package com.obdafen.renrabex.ui.feed.adapter.viewholders;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.obdafen.renrabex.model.BoostLevel;
import com.obdafen.renrabex.model.ImageSize;
import com.obdafen.renrabex.models.Product;
import com.obdafen.renrabex.ui.common.adapter.base.GenericViewHolder;
import com.obdafen.renrabex.ui.common.views.boost.FlagBoostedFeaturedView;
import com.obdafen.renrabex.ui.feed.adapter.DefaultFeedListener;
import com.obdafen.renrabex.ui.feed.adapter.items.ProductItem;
import com.obdafen.renrabex.utils.FormatUtils;
import com.obdafen.renrabex.utils.async_image_loader.ImageLoader;
import com.obdafen.renrabex.utils.async_image_loader.ImageUrls;

import ma.renrabex.R;

public class ViewHolderProduct extends GenericViewHolder {


    /**
     * Set on each bind and read later by itemClick and the flag callbacks.
     */
    private ProductItem productItem;
    private DefaultFeedListener listener;
    private Product product;

    @BindView(R.id.imgProduct)
    ImageView imageView;
    @BindView(R.id.titleProd)
    TextView titleProd;

    @BindView(R.id.price)
    TextView priceTextView;
    @BindView(R.id.oldPrice)
    TextView oldPriceTextView;
    @BindView(R.id.flagBoostedFeatured)
    FlagBoostedFeaturedView flagBoostedFeatured;
    @BindView(R.id.imgLayout)
    View imgLayout;
    @BindView(R.id.featuredViewBorder)
    View featuredViewBorder;

    public ViewHolderProduct(View view) {
        super(view);
        // The strike-through flag is added once here because the holder's views are reused across
        // binds. This step relies on the base constructor having already bound oldPriceTextView.
        oldPriceTextView.setPaintFlags(oldPriceTextView.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
    }

    @OnClick
    void itemClick(View view) {
        // isPlaceHolder comes from the item's base class; placeholder products produce no click
        // callback.
        if (!productItem.isPlaceHolder())
            listener.onProductClick(imageView, product);
    }

    @Override
    public void setDataOnView(Context context, Object object) {
        super.setDataOnView(context, object);

        productItem = (ProductItem) object;
        listener = (DefaultFeedListener) getListener();
        product = productItem.getProduct();

        // Width and height both take getWidthCell, which keeps the image frame square for every
        // bind.
        imgLayout.getLayoutParams().height = productItem.getWidthCell();
        imgLayout.getLayoutParams().width = productItem.getWidthCell();

        titleProd.setText(product.getTitle());

        // Discounts is a boxed number, so null is checked before the comparison. The old price
        // shows only for a positive discount: 10 shows it, while 0 or null hide it with GONE.
        if (product.getDiscounts() != null && product.getDiscounts() > 0)
            oldPriceTextView.setVisibility(View.VISIBLE);
        else
            oldPriceTextView.setVisibility(View.GONE);

        // The current price goes to the main label and the list price to the struck-through label,
        // both with the same currency placement.
        priceTextView.setText(FormatUtils.formatPriceLabel(product.getCurrency(), product.getCurrentPrice(), product.isPlaceCurrencyBefore()));

        oldPriceTextView.setText(FormatUtils.formatPriceLabel(product.getCurrency(), product.getPrice(), product.isPlaceCurrencyBefore()));

        // Only the first image URL is used, so getImageURLs must hold at least one entry, or
        // get(0) throws.
        ImageLoader.getInstance().loadWithPlaceholder(context, ImageUrls.buildImageUrl(product.getImageURLs().get(0), ImageSize.medium), imageView, R.drawable.place_holder);

        // Set the product for the flag view
        flagBoostedFeatured.setVisibility(View.VISIBLE);
        flagBoostedFeatured.setShowFeaturedBadge(false);
        flagBoostedFeatured.setProduct(product);
        // A new callback is set on every bind and reads the holder's listener field when tapped,
        // so it uses the listener from the latest bind. onBoostClick maps to onFeaturedClick, and
        // onFeatureClick maps to onBoostInfoClick.
        flagBoostedFeatured.setListener(new FlagBoostedFeaturedView.BoostClickListener() {
            @Override
            public void onBoostClick() {
                if (listener != null)
                    listener.onFeaturedClick();
            }

            @Override
            public void onFeatureClick() {
                if (listener != null)
                    listener.onBoostInfoClick();
            }
        });

        // Featured and turbo products get the visible border and a highlight price colour. Every
        // other boost type hides the border with INVISIBLE, which keeps its space, and sets black
        // text. Both branches set the colour, so a reused holder never keeps the previous
        // product's colour.
        if (product.getBoostType() == BoostLevel.featured || product.getBoostType() == BoostLevel.turbo) {
            featuredViewBorder.setVisibility(View.VISIBLE);
            priceTextView.setTextColor(Color.parseColor("#FAD56A"));
        }else{
            featuredViewBorder.setVisibility(View.INVISIBLE);
            priceTextView.setTextColor(Color.parseColor("#000000"));
        }

    }

}
