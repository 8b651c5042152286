package com.obdafen.renrabex.ui.common.adapter.items;

import com.obdafen.renrabex.models.Category;
import com.obdafen.renrabex.ui.common.adapter.base.Item;

public class CategoryItem extends Item {

    /**
     * Starts with an empty Category and collapsed, so getters never return null initially.
     */
    private Category category = new Category();
    private boolean expanded;

    public Category getCategory() {
        return category;
    }

    public void setCategory(Category category) {
        this.category = category;
    }

    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }

    public boolean isExpanded() {
        return expanded;
    }
}
