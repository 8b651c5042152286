/*
 * Binds an ActiveSellingItem's product into a list row: prices, title, view and like counts,
 * image, a boost or insights button, and a boost countdown. Clicks go to the SellingListener
 * captured during setDataOnView. The product and listener fields are only set by setDataOnView, so
 * refreshBoostCountdown and the click handlers expect the holder to have been bound first. A
 * finished countdown is reported back through onBoostRequested with the bound product.
 */
package com.obdafen.renrabex.ui.selling.adapter.view_holders;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.renrabex.baseutility.utils.Button;
import com.obdafen.renrabex.model.AdStatus;
import com.obdafen.renrabex.model.BoostLevel;
import com.obdafen.renrabex.model.ImageSize;
import com.obdafen.renrabex.models.Product;
import com.obdafen.renrabex.ui.common.adapter.base.GenericViewHolder;
import com.obdafen.renrabex.ui.common.views.BoostCountDown;
import com.obdafen.renrabex.ui.selling.adapter.SellingListener;
import com.obdafen.renrabex.ui.selling.adapter.item.ActiveSellingItem;
import com.obdafen.renrabex.utils.FormatUtils;
import com.obdafen.renrabex.utils.async_image_loader.ImageLoader;
import com.obdafen.renrabex.utils.async_image_loader.ImageUrls;

import ma.renrabex.R;

public class ViewHolderActiveSelling extends GenericViewHolder {
    @BindView(R.id.postedDate)
    TextView titleProd, textBtn, price, oldPriceTextView, viewsCountTextView, likesCountTextView, postedDateTextView;
    @BindView(R.id.imgProduct)
    ImageView iconImage, imgProd;
    @BindView(R.id.boostInfo)
    BoostCountDown boostInfo;
    @BindView(R.id.button)
    Button btnBoost;

    private Product product;

    private SellingListener listener;


    public ViewHolderActiveSelling(View itemView) {
        super(itemView);
        // The strike-through flag is set once here and kept across rebinds. Whether the old price
        // is shown is decided per bind.
        oldPriceTextView.setPaintFlags(oldPriceTextView.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
    }

    /**
     * Runs when the countdown set up in setDataOnView finishes, and hands the currently bound
     * product to the listener.
     */
    private void onBoostCountdownFinished() {
        if (listener != null) {
            listener.onBoostRequested(product);
        }
    }

    /**
     * Uses the same condition that made the countdown visible in setDataOnView, so hidden
     * countdowns are left alone. SellingAdapter.refreshActiveSellingViews calls it.
     */
    public void refreshBoostCountdown() {
        if (product.getBoostType() == BoostLevel.boost && product.getBoostedExpirationDate() == null) {
            boostInfo.refresh();
        }
    }

    @OnClick
    void buttonClick(View view) {
        // Only published products react. Without a boost level the click asks for a boost; with
        // one it opens insights. This matches the button being enabled only for published
        // products.
        if (listener != null) {
            if (product.getProductStatus() == AdStatus.PUBLISHED) {
                if (product.getBoostType() == BoostLevel.none)
                    listener.onBoostClick(view, getLayoutPosition());
                else {
                    listener.onInsightsClick(getLayoutPosition());
                }
            }
        }
    }

    @OnClick
    void menuClick(View view) {
        // Any exception thrown by the menu callback is caught and printed, so it does not
        // propagate out of the click handler.
        try {
            if (listener != null) {
                listener.onMenuClick(view, getLayoutPosition());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @OnClick
    void itemClick(View view) {
        if (listener != null) {
            listener.onItemClick(view, getLayoutPosition());
        }
    }

    @Override
    public void setDataOnView(Context context, Object object) {
        super.setDataOnView(context, object);
        // The adapter only routes ActiveSellingItem in list mode (type 1) here, so the cast
        // matches that routing.
        product = ((ActiveSellingItem) object).getProduct();
        listener = (SellingListener) getListener();

        price.setText(FormatUtils.formatPriceLabel(product.getCurrency(), product.getCurrentPrice(), product.isPlaceCurrencyBefore()));
        oldPriceTextView.setText(FormatUtils.formatPriceLabel(product.getCurrency(), product.getPrice(), product.isPlaceCurrencyBefore()));
        titleProd.setText(product.getTitle());

        // Button styling: a boosted, published product gets green, an unboosted, published one
        // gets blue, and any unpublished product gets gray and a disabled button. The icon and
        // label follow only the boost level.
        if (product.getBoostType() != BoostLevel.none) {
            if (product.getProductStatus() == AdStatus.PUBLISHED) {
                btnBoost.enable();
                btnBoost.setBackgroundResource(R.drawable.round_corner_green_booster);
            } else {
                btnBoost.disable();
                btnBoost.setBackgroundResource(R.drawable.round_corner_gray_booster);
            }
            iconImage.setImageResource(R.drawable.insights_icon);
            textBtn.setText(R.string.insights);
        } else {
            if (product.getProductStatus() == AdStatus.PUBLISHED) {
                btnBoost.enable();

                btnBoost.setBackgroundResource(R.drawable.round_corner_blue_booster);
            } else {
                btnBoost.disable();
                btnBoost.setBackgroundResource(R.drawable.round_corner_gray_booster);
            }

            iconImage.setImageResource(R.drawable.white_rocket);
            textBtn.setText(R.string.boost);
        }

        textBtn.setTextColor(Color.parseColor("#ffffff"));
        postedDateTextView.setText(FormatUtils.formatRelativeDate(context, product.getLastModifiedDate()));
        viewsCountTextView.setText(String.valueOf(product.getViews()));
        likesCountTextView.setText(String.valueOf(product.getLikes()));

        // Sold and published products load the image normally; every other status goes through
        // loadTransformed with the argument 11. Both calls take the first image URL, so the
        // product is expected to have at least one.
        if (product.getProductStatus() == AdStatus.SOLD || product.getProductStatus() == AdStatus.PUBLISHED) {
            ImageLoader.getInstance().loadWithPlaceholder(context,
                    ImageUrls.buildImageUrl(product.getImageURLs().get(0), ImageSize.medium),
                    imgProd, R.drawable.place_holder);
        } else {
            ImageLoader.getInstance().loadTransformed(context,
                    ImageUrls.buildImageUrl(product.getImageURLs().get(0), ImageSize.medium),
                    imgProd, 11, R.drawable.place_holder);
        }

        // A null or zero discount hides the struck-through old price; any positive discount shows
        // it.
        if (product.getDiscounts() != null && product.getDiscounts() > 0) {
            oldPriceTextView.setVisibility(View.VISIBLE);
        } else {
            oldPriceTextView.setVisibility(View.GONE);
        }

        // The countdown only appears for boost level "boost" with no boost expiration date, and
        // counts from the product's creation date. The listener is reset on each bind, and the
        // lambda reads the product field when it fires, so it always reports the currently bound
        // product.
        if (product.getBoostType() == BoostLevel.boost && product.getBoostedExpirationDate() == null) {
            boostInfo.setListener(() -> onBoostCountdownFinished());
            boostInfo.setStyle(null, R.drawable.blue_rocket, R.dimen._7sdp, R.dimen._7sdp, R.color.colorBlue, R.dimen._8sdp, R.dimen._39sdp);
            boostInfo.setDates(product.getCreatedDate());
            boostInfo.setVisibility(View.VISIBLE);
        } else {
            boostInfo.setVisibility(View.GONE);
        }

    }
}
