/*
 * Marker ad item with no fields; FeedAdapter maps it to the INAPP_AD_CARS row.
 */
package com.obdafen.renrabex.ui.feed.adapter.items;

public class InAppAdCarsItem extends AdItem {
}
