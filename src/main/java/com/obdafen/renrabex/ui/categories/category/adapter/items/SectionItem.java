package com.obdafen.renrabex.ui.categories.category.adapter.items;

import com.obdafen.renrabex.ui.common.adapter.base.Item;

/**
 * A divider row between the "all" entry and the categories.
 */
public class SectionItem extends Item {
}
