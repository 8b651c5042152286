/*
 * Marker item with no data; its class alone selects view type 3.
 */
package com.obdafen.renrabex.ui.conversation.chats.adapter.items;

import com.obdafen.renrabex.ui.common.adapter.base.Item;

public class PlaceholderItem extends Item {
}
