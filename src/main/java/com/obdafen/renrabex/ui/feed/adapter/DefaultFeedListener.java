/*
 * Gives the feed callbacks empty bodies, so a caller can subclass it and override only the events
 * it needs; the feed adapter and view holders call these methods on user actions.
 */
package com.obdafen.renrabex.ui.feed.adapter;

import android.view.View;

import com.obdafen.renrabex.models.Product;

public class DefaultFeedListener implements FeedListener {
    public void onProductClick(View productImage, Product product) {
    }

    public void onCategoryClick(String categoryName) {
    }

    public void onBoostInfoClick() {
    }

    public void onAdClick() {
    }

    public void onLinkClick(String url) {
    }

    public void onRefresh() {
    }

    public void onHeaderClick(String title) {
    }

    public void onFeaturedClick() {
    }
}
