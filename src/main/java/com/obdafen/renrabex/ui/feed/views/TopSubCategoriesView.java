/*
 * Fills an expandable category list with one parent category and its subcategories, then opens the
 * list. setCategoryItems rebuilds the items list in place, refreshes the adapter and expands the
 * layout. The listener setter only stores its argument.
 */
package com.obdafen.renrabex.ui.feed.views;

import android.support.v7.widget.RecyclerView;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.obdafen.renrabex.models.Category;
import com.obdafen.renrabex.ui.categories.category.adapter.CategoryAdapter;
import com.obdafen.renrabex.ui.categories.category.adapter.items.TopParentCategoryItem;
import com.obdafen.renrabex.ui.common.adapter.base.Item;
import com.obdafen.renrabex.ui.common.adapter.items.CategoryItem;

import java.util.List;

import ma.renrabex.R;

import net.cachapa.expandablelayout.ExpandableLayout;

public class TopSubCategoriesView extends RelativeLayout {
    @BindView(R.id.recyclerViewCategories)
    RecyclerView recyclerViewCat;

    @BindView(R.id.categoriesExpandable)
    ExpandableLayout categoriesExpandable;

    private CategoryAdapter categoriesAdapter;

    private List<Item> items;

    private TopCategoryListener topCategoryListener;

    /**
     * For a category with three subcategories, the list becomes five items: a
     * TopParentCategoryItem header, the category itself as an expanded and selected CategoryItem,
     * then one plain CategoryItem per subcategory in order. A null category leaves the list empty,
     * without refreshing the adapter or expanding the layout.
     */
    public void setCategoryItems(Category category) {
        items.clear();

        if (category != null) {
            TopParentCategoryItem parentCategoryItem = new TopParentCategoryItem();
            parentCategoryItem.setCategory(category);
            items.add(parentCategoryItem);

            CategoryItem categoryItem = new CategoryItem();
            categoryItem.setCategory(category);
            categoryItem.setExpanded(true);
            categoryItem.setSelected(true);
            items.add(categoryItem);

            for (int i = 0; i < category.getSubCategories().size(); i++) {
                CategoryItem subItem = new CategoryItem();
                subItem.setCategory(category.getSubCategories().get(i));

                items.add(subItem);
            }

            categoriesAdapter.refreshItems();
            categoriesExpandable.expand();
        }
    }

    public void setTopCategoryListener(TopCategoryListener topCategoryListener) {
        this.topCategoryListener = topCategoryListener;
    }

    protected TopSubCategoriesView() {
        super(null);
    }

    public interface TopCategoryListener {
    }
}
