/*
 * Binds an ActiveSellingItem into a square grid cell. Compared with the list holder, it adds a
 * statistics button, an in-review or deactivated overlay, a boost/feature flag view and handling
 * for ghost mode. In ghost mode the main button offers the store. setDataOnView caches the
 * product, its status and the listener, and the click handlers and refreshBoostCountdown rely on
 * them afterwards. The listener is cast to SellingListenerAdapter because several grid callbacks
 * exist only on that class.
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
import com.obdafen.renrabex.session.SessionManager;
import com.obdafen.renrabex.ui.common.adapter.base.GenericViewHolder;
import com.obdafen.renrabex.ui.common.views.BoostCountDown;
import com.obdafen.renrabex.ui.common.views.boost.FlagBoostedFeaturedView;
import com.obdafen.renrabex.ui.selling.adapter.SellingListenerAdapter;
import com.obdafen.renrabex.ui.selling.adapter.item.ActiveSellingItem;
import com.obdafen.renrabex.utils.FormatUtils;
import com.obdafen.renrabex.utils.async_image_loader.ImageLoader;
import com.obdafen.renrabex.utils.async_image_loader.ImageUrls;

import ma.renrabex.R;

public class ViewHolderActiveSellingGrid extends GenericViewHolder {
    @BindView(R.id.oldPrice)
    TextView titleProd, textBtn, price, oldPriceTextView;
    @BindView(R.id.imgProduct)
    ImageView iconImage, imgProd;
    @BindView(R.id.button)
    Button btnBoost;
    @BindView(R.id.statisticBtn)
    View statisticBtn;
    @BindView(R.id.inReviewView)
    View inReviewView;
    @BindView(R.id.whatIsGhostBtn)
    View whatIsGhostBtn;
    @BindView(R.id.titleInReviewText)
    TextView titleInReviewText;
    @BindView(R.id.flagBoostedFeatured)
    FlagBoostedFeaturedView flagBoostedFeatured;

    private Product product;
    /**
     * The status is cached at bind time so that buttonClick takes the same branch that set the
     * button's look.
     */
    private AdStatus productStatus;


    /**
     * Typed as the concrete adapter class so that the grid-only callbacks can be reached. A
     * listener of any other class would fail the cast in setDataOnView.
     */
    private SellingListenerAdapter listener;

    @BindView(R.id.boostInfo)
    BoostCountDown boostInfo;


    public ViewHolderActiveSellingGrid(View itemView) {
        super(itemView);
        // Set once; per-bind code only toggles the old price's visibility.
        oldPriceTextView.setPaintFlags(oldPriceTextView.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
    }

    private void onBoostCountdownFinished() {
        if (listener != null) {
            listener.onBoostRequested(product);
        }
    }

    /**
     * Refreshes only when setDataOnView made the countdown visible, using the same condition.
     */
    public void refreshBoostCountdown() {
        if (product.getBoostType() == BoostLevel.boost && product.getBoostedExpirationDate() == null) {
            boostInfo.refresh();
        }
    }

    @OnClick
    void buttonClick(View view) {

        // For a published product the click means boost or insights, depending on the boost level.
        // In ghost mode it means opening a store. Any other status ignores the click.
        if (listener != null) {
            if (productStatus == AdStatus.PUBLISHED) {
                if (product.getBoostType() == BoostLevel.none)
                    listener.onBoostClick(view, getLayoutPosition());
                else {
                    listener.onInsightsClick(getLayoutPosition());
                }
            } else if (productStatus == AdStatus.GHOST_MODE) {
                listener.onBecomeStoreClick();
            }
        }

    }

    @OnClick
    void itemClick(View view) {
        if (listener != null) {
            listener.onItemClick(view, getLayoutPosition());
        }
    }


    @OnClick
    void menuClick(View view) {
        // The menu callback runs inside try/catch, so an exception from it is printed instead of
        // propagated.
        if (listener != null) {
            try {
                listener.onMenuClick(view, getLayoutPosition());

            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }

    @Override
    public void setDataOnView(Context context, Object object) {
        super.setDataOnView(context, object);
        ActiveSellingItem currentItem = (ActiveSellingItem) object;
        listener = (SellingListenerAdapter) getListener();
        product = currentItem.getProduct();
        productStatus = product.getProductStatus();
        // Makes the image a square sized to the item's cell width; for example, a width of 300
        // gives 300 by 300.
        imgProd.getLayoutParams().height = currentItem.getWidthCell();
        imgProd.getLayoutParams().width = currentItem.getWidthCell();

        price.setText(FormatUtils.formatPriceLabel(product.getCurrency(), product.getCurrentPrice(), product.isPlaceCurrencyBefore()));
        oldPriceTextView.setText(FormatUtils.formatPriceLabel(product.getCurrency(), product.getPrice(), product.isPlaceCurrencyBefore()));
        titleProd.setText(product.getTitle());

        // Reset on every bind, because a recycled holder keeps the visibility from its previous
        // product; only the ghost branch below shows it again.
        whatIsGhostBtn.setVisibility(View.GONE);
        // Gray is the default color. The boost branches below replace it with green (boosted) or
        // blue (unboosted) only for published products. The statistics button shows only for
        // unboosted products that are not in ghost mode.
        int colorRes = R.drawable.round_corner_gray_booster;
        if (product.getBoostType() != BoostLevel.none) {
            if (productStatus == AdStatus.PUBLISHED) {
                colorRes = R.drawable.round_corner_green_booster;
            }
            iconImage.setImageResource(R.drawable.insights_icon);
            textBtn.setText(R.string.insights);
            statisticBtn.setVisibility(View.GONE);
        } else {
            if (productStatus == AdStatus.GHOST_MODE) {
                statisticBtn.setVisibility(View.GONE);
            } else {
                statisticBtn.setVisibility(View.VISIBLE);
            }
            if (productStatus == AdStatus.PUBLISHED) {
                colorRes = R.drawable.round_corner_blue_booster;
            }
            iconImage.setImageResource(R.drawable.white_rocket);
            textBtn.setText(R.string.boost);
        }
        // This block runs after the boost branch because ghost mode overrides the icon and label
        // set there with the store badge, purple background and store text. Published products use
        // the color chosen above; other statuses disable the button.
        if (productStatus == AdStatus.PUBLISHED) {
            btnBoost.enable();

            btnBoost.setBackgroundResource(colorRes);

        } else if (productStatus == AdStatus.GHOST_MODE) {
            whatIsGhostBtn.setVisibility(View.VISIBLE);
            btnBoost.enable();
            btnBoost.setBackgroundResource(R.drawable.round_corner_purple);
            iconImage.setImageResource(R.drawable.shop_badge);
            // The label is read from the session user on every bind, so it follows the user's
            // trial availability at bind time.
            if (SessionManager.getInstance().getUser().isStoreTrialAvailable()) {
                textBtn.setText(R.string.try_trial);
            } else {
                textBtn.setText(R.string.ouvrir_boutique_);
            }
        } else {
            btnBoost.disable();
            btnBoost.setBackgroundResource(colorRes);
        }
        textBtn.setTextColor(Color.parseColor("#ffffff"));

        // Made visible again on every bind because the ghost branch further down hides it on
        // recycled holders.
        flagBoostedFeatured.setVisibility(View.VISIBLE);
        flagBoostedFeatured.setShowBadgeShop(false);
        flagBoostedFeatured.setProduct(product);
        // The callbacks read the listener and product fields at tap time, so they act on whatever
        // this holder is bound to then.
        flagBoostedFeatured.setListener(new FlagBoostedFeaturedView.BoostClickListener() {
            @Override
            public void onBoostClick() {
                if (listener != null)
                    listener.onBoostCountClick(product);
            }

            @Override
            public void onFeatureClick() {
                if (listener != null)
                    listener.onFlagInfoTapped();
            }
        });

        // Same countdown rule as the list row: boost level "boost" with no expiration date,
        // counted from the creation date, but drawn with grid styling.
        if (product.getBoostType() == BoostLevel.boost && product.getBoostedExpirationDate() == null) {
            boostInfo.setListener(() -> onBoostCountdownFinished());
            boostInfo.setStyle(R.drawable.round_corner_blue_boost_count_down, R.drawable.white_rocket, R.dimen._10sdp, R.dimen._10sdp, R.color.white, R.dimen._8sdp, R.dimen._39sdp);
            boostInfo.setDates(product.getCreatedDate());
            boostInfo.setVisibility(View.VISIBLE);
        } else {
            boostInfo.setVisibility(View.GONE);
        }


        // Sold and published products show no overlay and load the image plainly. Ghost mode shows
        // the deactivated overlay and hides the flag. Any other status shows the in-review
        // overlay. Both image paths read the first image URL.
        if (product.getProductStatus() == AdStatus.SOLD || product.getProductStatus() == AdStatus.PUBLISHED) {
            inReviewView.setVisibility(View.GONE);

            ImageLoader.getInstance().loadWithPlaceholder(context,
                    ImageUrls.buildImageUrl(product.getImageURLs().get(0), ImageSize.medium),
                    imgProd, R.drawable.place_holder);
        } else {
            if (productStatus == AdStatus.GHOST_MODE) {
                flagBoostedFeatured.setVisibility(View.GONE);
                inReviewView.setVisibility(View.VISIBLE);
                titleInReviewText.setText(R.string.deactivated);
            } else {
                inReviewView.setVisibility(View.VISIBLE);
                titleInReviewText.setText(R.string.in_review);
            }
            ImageLoader.getInstance().loadTransformed(context,
                    ImageUrls.buildImageUrl(product.getImageURLs().get(0), ImageSize.medium),
                    imgProd, 11, R.drawable.place_holder);
        }


        // A null or zero discount hides the old price.
        if (product.getDiscounts() != null && product.getDiscounts() > 0) {
            oldPriceTextView.setVisibility(View.VISIBLE);
        } else {
            oldPriceTextView.setVisibility(View.GONE);
        }
    }

    /**
     * A separate path to insights, shown only for unboosted products that are not in ghost mode.
     */
    @OnClick
    void statisticBtnClick(View view) {
        if (listener != null) {
            listener.onInsightsClick(getLayoutPosition());
        }
    }

    /**
     * Passes the bound product rather than a position, so the handler does not depend on the
     * current layout position.
     */
    @OnClick
    void whatIsGhostBtnClick(View view) {
        if (listener != null) {
            listener.onGhostClick(product);
        }
    }
}
