/*
 * Marker item with no data, mapped to view type 3 in InsightsAdapter.
 */
package com.obdafen.renrabex.ui.product_insights.adapter.items;

import com.obdafen.renrabex.ui.common.adapter.base.Item;

public class MoreViewsItem extends Item {

}
