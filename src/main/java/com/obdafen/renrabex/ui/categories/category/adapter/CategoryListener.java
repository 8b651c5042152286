package com.obdafen.renrabex.ui.categories.category.adapter;

import com.obdafen.renrabex.models.Category;
import com.obdafen.renrabex.ui.common.adapter.base.BaseInterfaceListener;

/**
 * Category rows report the chosen category; the parent row of a subcategory list reports a cancel.
 */
public interface CategoryListener extends BaseInterfaceListener {
    void onCancelClicked();

    void onCategorySelected(Category category);
}
