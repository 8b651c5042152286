/*
 * Item with no data of its own; UserAdapter maps it to view type 3, which takes a full grid row.
 */
package com.obdafen.renrabex.ui.user.adapter.items;

import com.obdafen.renrabex.ui.common.adapter.base.Item;

public class AssistantItem extends Item {
}
