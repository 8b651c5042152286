/*
 * Empty-state row; the adapter gives it type 7 in grid mode, 8 otherwise.
 */
package com.obdafen.renrabex.ui.selling.adapter.item;

import com.obdafen.renrabex.ui.common.adapter.base.Item;

public class PlaceholderItem extends Item {

}
