/*
 * Shows a preloaded ad view inside a list row. setDataOnView stores the AdItem and then calls
 * bindAd, which moves the item's ad view into adLayout. The whole row is hidden until the item
 * reports that the ad has loaded. The ad view is held by the item rather than the row, so it is
 * attached again on each bind where it is non-null.
 */
package com.obdafen.renrabex.ui.common.adapter.view_holders;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.obdafen.renrabex.ui.common.adapter.items.AdItem;
import com.obdafen.renrabex.ui.common.adapter.base.GenericViewHolder;
import com.google.android.gms.ads.doubleclick.PublisherAdView;

import ma.renrabex.R;

public class ViewHoderAdversting extends GenericViewHolder {

    @BindView(R.id.adLayout)
    RelativeLayout adLayout;
    @BindView(R.id.root)
    View root;

    private AdItem ad;

    public ViewHoderAdversting(View v) {
        super(v);
    }

    public void bindAd() {
        PublisherAdView publisherAdView = ad.getAdView();
        if (publisherAdView != null) {
            // Clears whatever a recycled row held before, so the layout holds at most this one ad
            // view.
            adLayout.removeAllViews();
            // A view can have only one parent, and addView throws for a child that already has
            // one, so the ad view is first detached from any row that showed it earlier.
            if (publisherAdView.getParent() instanceof ViewGroup) {
                ((ViewGroup) publisherAdView.getParent()).removeView(publisherAdView);
            }
            adLayout.addView(publisherAdView);
        }
        // Runs even when there is no ad view, so an unloaded item collapses the row with GONE
        // instead of leaving a blank gap.
        root.setVisibility(ad.isLoaded() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setDataOnView(Context context, Object object) {
        super.setDataOnView(context, object);
        // Must be assigned before bindAd, which reads ad.
        this.ad = (AdItem) object;
        bindAd();
    }
}
