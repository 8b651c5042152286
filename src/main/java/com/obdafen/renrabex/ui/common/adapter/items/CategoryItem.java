/*
 * List row for a category screen, holding a Category, an expanded flag and the all-categories
 * marker. The Category starts as a fresh instance, so it stays non-null unless replaced with null.
 * selectedCategory stays null until set.
 */
package com.obdafen.renrabex.ui.common.adapter.items;

import com.obdafen.renrabex.models.Category;
import com.obdafen.renrabex.ui.common.adapter.base.Item;

public class CategoryItem extends Item {

    private Category category = new Category();
    /**
     * Expanded state is stored on the row object rather than the view holder, so a recycled view
     * can read it back from the item.
     */
    private boolean expanded;
    /**
     * The "all categories" entry of the category screen, and the category chosen before it opened.
     */
    private boolean all;
    private Category selectedCategory;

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

    public boolean isAll() {
        return all;
    }

    public void setAll(boolean all) {
        this.all = all;
    }

    public Category getSelectedCategory() {
        return selectedCategory;
    }

    public void setSelectedCategory(Category selectedCategory) {
        this.selectedCategory = selectedCategory;
    }
}
