package com.obdafen.renrabex.ui.categories.category.adapter.items;

/**
 * The header of a subcategory list: the chosen category, which a tap cancels.
 */
public class TopParentCategoryItem extends TopCategoryItem {
}
