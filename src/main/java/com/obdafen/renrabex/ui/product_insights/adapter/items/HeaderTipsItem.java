/*
 * Marker item with no data, mapped to view type 5.
 */
package com.obdafen.renrabex.ui.product_insights.adapter.items;

import com.obdafen.renrabex.ui.common.adapter.base.Item;

public class HeaderTipsItem extends Item {

}
