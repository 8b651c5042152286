/*
 * Ad item carrying a variant: ViewHolderInAppAd shows one background for 0 and another for any
 * other value.
 */
package com.obdafen.renrabex.ui.feed.adapter.items;

public class InAppAdItem extends AdItem {
    private int variant;

    public int getVariant() {
        return variant;
    }

    public void setVariant(int variant) {
        this.variant = variant;
    }
}
