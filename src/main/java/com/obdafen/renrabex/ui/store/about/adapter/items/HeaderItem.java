/*
 * Marker item with no fields; AboutStoreAdapter gives it default view type 0.
 */
package com.obdafen.renrabex.ui.store.about.adapter.items;

import com.obdafen.renrabex.ui.common.adapter.base.Item;

public class HeaderItem extends Item {
}
