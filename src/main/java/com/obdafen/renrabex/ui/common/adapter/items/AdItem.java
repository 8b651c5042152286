/*
 * List row that carries a PublisherAdView together with a loaded flag. The flag starts false and
 * changes only through setLoaded, and nothing here ties it to the view.
 */
package com.obdafen.renrabex.ui.common.adapter.items;

import com.obdafen.renrabex.ui.common.adapter.base.Item;
import com.google.android.gms.ads.doubleclick.PublisherAdView;

public class AdItem extends Item {

    private PublisherAdView adView;
    private boolean loaded;

    public PublisherAdView getAdView() {
        return adView;
    }

    public void setAdView(PublisherAdView adView) {
        this.adView = adView;
    }

    public void setLoaded(boolean loaded) {
        this.loaded = loaded;
    }

    public boolean isLoaded() {
        return loaded;
    }
}
