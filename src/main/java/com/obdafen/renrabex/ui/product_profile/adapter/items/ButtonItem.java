package com.obdafen.renrabex.ui.product_profile.adapter.items;

import com.obdafen.renrabex.ui.common.adapter.base.Item;

/**
 * The post-an-ad button row; it carries no data.
 */
public class ButtonItem extends Item {
}
