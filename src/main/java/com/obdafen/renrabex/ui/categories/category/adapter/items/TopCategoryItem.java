/*
 * Holds the category one tile shows; CategoryAdapter draws it as view type 3 with the top tile
 * layout.
 */
package com.obdafen.renrabex.ui.categories.category.adapter.items;

import com.obdafen.renrabex.models.Category;
import com.obdafen.renrabex.ui.common.adapter.base.Item;

/**
 * A tile of the top categories strip.
 */
public class TopCategoryItem extends Item {

    private Category category;

    public Category getCategory() {
        return category;
    }

    public void setCategory(Category category) {
        this.category = category;
    }
}
