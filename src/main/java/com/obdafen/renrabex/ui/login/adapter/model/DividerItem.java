/*
 * Marker item with no data; its type alone identifies a divider row.
 */
package com.obdafen.renrabex.ui.login.adapter.model;

import com.obdafen.renrabex.ui.common.adapter.base.Item;

public class DividerItem extends Item {

}
