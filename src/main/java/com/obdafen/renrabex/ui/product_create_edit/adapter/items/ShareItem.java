/*
 * Marker row with no data, shown as the share row (type 6).
 */
package com.obdafen.renrabex.ui.product_create_edit.adapter.items;

import com.obdafen.renrabex.ui.common.adapter.base.Item;

public class ShareItem extends Item {


}
