/*
 * Extends Item directly, carrying no transaction; the adapter maps it to view type 2.
 */
package com.obdafen.renrabex.ui.transactions.adapter.items;

import com.obdafen.renrabex.ui.common.adapter.base.Item;

public class SectionItem extends Item {
}
