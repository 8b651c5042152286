/*
 * Shows one product in a list row: its title, its formatted price, its first image as a thumbnail,
 * a boost countdown and the sold markers. setDataOnView stores the product and the listener taken
 * from the base class, and the countdown callback and refreshBoostCountDown both read them later,
 * so setDataOnView must run before either. The countdown appears only for a product whose boost
 * type is boost and that has no boosted expiration date. When the countdown finishes, the listener
 * gets the same product back through onProductSelected.
 */
package com.obdafen.renrabex.ui.product_insights.adapter.view_holders;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.obdafen.renrabex.model.AdStatus;
import com.obdafen.renrabex.model.BoostLevel;
import com.obdafen.renrabex.model.ImageSize;
import com.obdafen.renrabex.models.Product;
import com.obdafen.renrabex.ui.common.adapter.base.GenericViewHolder;
import com.obdafen.renrabex.ui.common.views.BoostCountDown;
import com.obdafen.renrabex.ui.product_insights.adapter.InsightsListener;
import com.obdafen.renrabex.ui.product_insights.adapter.items.HeaderInsightsItem;
import com.obdafen.renrabex.utils.FormatUtils;
import com.obdafen.renrabex.utils.async_image_loader.ImageLoader;
import com.obdafen.renrabex.utils.async_image_loader.ImageUrls;

import ma.renrabex.R;

public class ViewHolderHeadInsigths extends GenericViewHolder {

    @BindView(R.id.image)
    ImageView imageView;
    @BindView(R.id.titleProd)
    TextView title;
    @BindView(R.id.price)
    TextView price;
    @BindView(R.id.boostInfo)
    BoostCountDown boostInfo;
    @BindView(R.id.time)
    TextView timeTextView;
    @BindView(R.id.isSellView)
    View isSellView;
    @BindView(R.id.markSoldView)
    View markSoldView;

    private Product product;
    private InsightsListener listener;

    public ViewHolderHeadInsigths(View itemView) {
        super(itemView);
    }

    /**
     * Passed to the countdown as its finish callback; it does nothing when no listener was set on
     * the base class.
     */
    private void onBoostCountDownFinished() {
        if (listener != null) {
            listener.onProductSelected(product);
        }
    }

    /**
     * Uses the same condition as the show branch in setDataOnView, so only a countdown that is on
     * screen gets refreshed.
     */
    public void refreshBoostCountDown(){
        if(product.getBoostType() == BoostLevel.boost && product.getBoostedExpirationDate() == null){
            boostInfo.refresh();
        }
    }

    @Override
    public void setDataOnView(Context context, Object data) {
        super.setDataOnView(context, data);
        HeaderInsightsItem headerInsightsItem = (HeaderInsightsItem) data;
        product = headerInsightsItem.getProduct();
        listener = (InsightsListener) getListener();

        title.setText(product.getTitle());

        price.setText(FormatUtils.formatPriceLabel(product.getCurrency(), product.getPrice(),product.isPlaceCurrencyBefore()));

        // The image list must hold at least one URL, because get(0) on an empty list throws
        // IndexOutOfBoundsException; the placeholder drawable shows while the thumbnail loads.
        ImageLoader.getInstance().loadWithPlaceholder(context, ImageUrls.buildImageUrl(product.getImageURLs().get(0), ImageSize.thumbnail), imageView, R.drawable.place_holder);

        if (product.getBoostType() == BoostLevel.boost && product.getBoostedExpirationDate() == null) {
            boostInfo.setListener(this::onBoostCountDownFinished);
            boostInfo.setStyle(R.drawable.round_corner_blue_boost_count_down, R.drawable.white_rocket, R.dimen._7sdp, R.dimen._7sdp, R.color.white, R.dimen._8sdp, R.dimen._39sdp);
            // The countdown is measured from the product's created date.
            boostInfo.setDates(product.getCreatedDate());
            boostInfo.setVisibility(View.VISIBLE);
        } else {
            // GONE rather than INVISIBLE, so the row gives up the space the countdown would take.
            boostInfo.setVisibility(View.GONE);
        }
        // Only a sold product gets a time text, from its last modified date, shown either as a
        // relative date or with the "dd MMM yyyy" pattern. The else branch leaves timeTextView
        // holding whatever text it had before.
        if(product.getProductStatus() == AdStatus.SOLD){
            isSellView.setVisibility(View.VISIBLE);
            markSoldView.setVisibility(View.VISIBLE);
            timeTextView.setText(FormatUtils.formatRelativeDateOrPattern(context, product.getLastModifiedDate(), "dd MMM yyyy"));
        }else{
            isSellView.setVisibility(View.GONE);
            markSoldView.setVisibility(View.GONE);
        }
    }
}
