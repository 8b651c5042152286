/*
 * Marker item with no fields; InAppAdItem and InAppAdCarsItem extend it.
 */
package com.obdafen.renrabex.ui.feed.adapter.items;

import com.obdafen.renrabex.ui.common.adapter.base.Item;

public class AdItem extends Item {
}
