/*
 * Marker item with no data; its class alone selects the header row.
 */
package com.obdafen.renrabex.ui.wallet.adapter.item;

import com.obdafen.renrabex.ui.common.adapter.base.Item;

public class TopHeaderItem extends Item {

    public TopHeaderItem() {
        // Empty constructor
    }
}
