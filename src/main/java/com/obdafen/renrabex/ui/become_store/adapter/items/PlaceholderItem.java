/*
 * Item with no data; only its class identifies the row.
 */
package com.obdafen.renrabex.ui.become_store.adapter.items;

import com.obdafen.renrabex.ui.common.adapter.base.Item;

public class PlaceholderItem extends Item {

    public PlaceholderItem() {
    }
}
