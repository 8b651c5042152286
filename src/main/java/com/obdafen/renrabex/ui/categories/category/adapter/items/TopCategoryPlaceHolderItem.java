package com.obdafen.renrabex.ui.categories.category.adapter.items;

import com.obdafen.renrabex.ui.common.adapter.base.Item;

/**
 * A grey tile shown in the top categories strip while the categories load.
 */
public class TopCategoryPlaceHolderItem extends Item {
}
