/*
 * Banner row, always type 9 and full width in the grid.
 */
package com.obdafen.renrabex.ui.selling.adapter.item;

import com.obdafen.renrabex.ui.common.adapter.base.Item;

public class SellingBannerItem extends Item {

}
