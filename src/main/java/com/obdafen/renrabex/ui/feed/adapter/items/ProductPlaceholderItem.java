/*
 * Marker item with no fields of its own; its holder sizes a square image from getWidthCell.
 */
package com.obdafen.renrabex.ui.feed.adapter.items;

import com.obdafen.renrabex.ui.common.adapter.base.Item;

public class ProductPlaceholderItem extends Item {
}
