/*
 * Holds the view-type codes shared by FeedAdapter, its span lookup and ItemSpacingDecoration. Each
 * code must differ from the others, because they serve as switch case labels.
 */
package com.obdafen.renrabex.ui.feed.adapter;

public final class ViewHolderTypes {
    public static final int DEFAULT = 0;
    public static final int PRODUCT = 1;
    public static final int HEADER = 2;
    public static final int AD = 3;
    public static final int INAPP_AD = 4;
    public static final int PRODUCT_PLACE_HOLDER = 5;
    public static final int HEADER_PLACE_HOLDER = 7;
    public static final int INAPP_AD_CARS = 8;

    private ViewHolderTypes() {
    }
}
