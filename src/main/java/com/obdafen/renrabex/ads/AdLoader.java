/*
 * Turns a filter, a product's category or nothing at all into a targeted ad request, then loads a
 * PublisherAdView for it. Each public load method picks the inputs and a size, and the private
 * load does the work. Each call builds a fresh view. The caller receives it only through
 * AdLoadListener once it holds an ad, so placing it on screen is left to the listener.
 */
package com.obdafen.renrabex.ads;

import android.content.Context;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.doubleclick.PublisherAdRequest;
import com.google.android.gms.ads.doubleclick.PublisherAdView;
import com.obdafen.renrabex.models.Category;
import com.obdafen.renrabex.models.Filter;
import com.obdafen.renrabex.models.Product;

/**
 * Builds the app's ad requests and loads its ad views through the Google ads package, aimed at
 * the category and keyword being looked at. The ad service is not rebuilt here: a request that
 * gets no ad never tells its listener, and nothing waits for one.
 */
public class AdLoader {

    /**
     * Receives the view that now holds an ad; it is called from the ad listener, not when load
     * returns.
     */
    public interface AdLoadListener {
        void onAdLoaded(PublisherAdView adView);
    }

    private static final String AD_UNIT_ID = "/renrabex/app";
    /**
     * A custom size of 320 by 480 density-independent pixels, used only by loadFullscreenAd.
     */
    private static final AdSize FULLSCREEN = new AdSize(320, 480);

    public PublisherAdRequest buildRequest() {
        return buildRequest(null, null);
    }

    /**
     * A null category, a category without an id, a null keyword and an empty keyword each add
     * nothing, so buildRequest(null, null) gives an untargeted request.
     */
    private PublisherAdRequest buildRequest(Category category, String keyword) {
        PublisherAdRequest.Builder builder = new PublisherAdRequest.Builder();
        if (category != null && category.getId() != null)
            builder.addCustomTargeting("category", category.getId());
        if (keyword != null && !keyword.isEmpty())
            builder.addKeyword(keyword);
        return builder.build();
    }

    public void loadAd(Context context, AdLoadListener listener) {
        load(context, buildRequest(), AdSize.MEDIUM_RECTANGLE, listener);
    }

    public void loadAd(Context context, Filter filter, AdLoadListener listener) {
        load(context, buildRequest(filter.getCategory(), filter.getKeyword()), AdSize.MEDIUM_RECTANGLE, listener);
    }

    public void load(Context context, Product product, AdLoadListener listener) {
        load(context, buildRequest(product.getCategory(), null), AdSize.MEDIUM_RECTANGLE, listener);
    }

    public void loadFullscreenAd(Context context, Filter filter, AdLoadListener listener) {
        load(context, buildRequest(filter.getCategory(), filter.getKeyword()), FULLSCREEN, listener);
    }

    /**
     * The listener must not be null when an ad arrives, since onAdLoaded calls it without a check.
     */
    private void load(Context context, PublisherAdRequest request, AdSize size, AdLoadListener listener) {
        PublisherAdView adView = new PublisherAdView(context);
        adView.setAdUnitId(AD_UNIT_ID);
        adView.setAdSizes(size);
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                listener.onAdLoaded(adView);
            }
        });
        adView.loadAd(request);
    }
}
