/*
 * Marker item with no fields; FeedAdapter maps it to the full-width header placeholder row.
 */
package com.obdafen.renrabex.ui.feed.adapter.items;

import com.obdafen.renrabex.ui.common.adapter.base.Item;

public class HeaderPlaceholderItem extends Item {
}
