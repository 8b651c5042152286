/*
 * Shows a product's badges: boosted, featured, store and discount. setProduct stores the product
 * and runs updateBadges, which sets each badge's visibility from the boost level, the owner and
 * the discount. The two show flags are read only there, so their setters must be called before
 * setProduct to take effect. Clicks reach the listener through the binding class, which ties
 * boostClick to the boosted badge and featureClick to a featured button.
 */
package com.obdafen.renrabex.ui.common.views.boost;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obdafen.renrabex.model.BoostLevel;
import com.obdafen.renrabex.models.Product;

import ma.renrabex.R;

public class FlagBoostedFeaturedView extends RelativeLayout {

    @BindView(R.id.boostedView)
    View boostedView;

    @BindView(R.id.featuredView)
    View featuredView;

    @BindView(R.id.storeView)
    View storeView;

    @BindView(R.id.soldView)
    View soldView;

    @BindView(R.id.soldText)
    TextView soldText;

    public interface BoostClickListener {
        void onBoostClick();

        void onFeatureClick();
    }

    private Product product;

    private BoostClickListener listener;

    private boolean showBadgeShop = true;
    private boolean showFeaturedBadge = true;

    public FlagBoostedFeaturedView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    private void initView() {
        ButterKnife.bind(
                this,
                LayoutInflater.from(getContext()).inflate(R.layout.view_boosted_sold_featured, this, true));
        // Boosted, featured and sold start hidden until a product arrives; the store badge keeps
        // whatever visibility the layout gives it.
        boostedView.setVisibility(GONE);
        featuredView.setVisibility(GONE);
        soldView.setVisibility(GONE);
    }

    @SuppressLint("DefaultLocale")
    private void updateBadges() {
        // Boost needs an expiration date; without one it falls to the last branch and both badges
        // hide. Turbo shows both badges, and featured and turbo both honour showFeaturedBadge.
        if (product.getBoostType() == BoostLevel.boost
                && product.getBoostedExpirationDate() != null) {
            boostedView.setVisibility(VISIBLE);
            featuredView.setVisibility(GONE);
        } else if (product.getBoostType() == BoostLevel.featured) {
            if (showFeaturedBadge) {
                featuredView.setVisibility(VISIBLE);
            } else {
                featuredView.setVisibility(GONE);
            }
            boostedView.setVisibility(GONE);
        } else if (product.getBoostType() == BoostLevel.turbo) {
            if (showFeaturedBadge) {
                featuredView.setVisibility(VISIBLE);
            } else {
                featuredView.setVisibility(GONE);
            }
            boostedView.setVisibility(VISIBLE);
        } else {
            boostedView.setVisibility(GONE);
            featuredView.setVisibility(GONE);
        }

        // The owner must be non-null, and the product must already be set, since this whole method
        // dereferences it.
        if (showBadgeShop && product.getOwner().isStore()) {
            storeView.setVisibility(VISIBLE);
        } else {
            storeView.setVisibility(GONE);
        }

        if (product.getDiscounts() != null && product.getDiscounts() > 0) {
            soldView.setVisibility(VISIBLE);
            // For example, a discount of 15 shows "15%"; a null or zero discount hides the badge.
            soldText.setText(String.format("%d%%", product.getDiscounts()));
        } else {
            soldView.setVisibility(GONE);
        }
    }

    @OnClick
    void boostClick() {
        if (listener != null)
            listener.onBoostClick();
    }

    @OnClick
    void featureClick() {
        if (listener != null)
            listener.onFeatureClick();
    }

    public void setListener(BoostClickListener listener) {
        this.listener = listener;
    }

    public void setProduct(Product product) {
        this.product = product;
        updateBadges();
    }

    public void setShowBadgeShop(boolean showBadgeShop) {
        this.showBadgeShop = showBadgeShop;
    }

    public void setShowFeaturedBadge(boolean showFeaturedBadge) {
        this.showFeaturedBadge = showFeaturedBadge;
    }
}
