/*
 * Loads the category list from the API and turns it into adapter entries for the category picker.
 * The fragment calls setSelectedCategory and setShowAll first, then loadCategories; on success
 * addCategories appends entries to the list returned by getItems, which the adapter shares, and
 * calls refreshPlans so the view announces the insertion. The request's subscription goes into the
 * base presenter's set, which the fragment clears with unsubscribeAll in onDestroyView.
 */
package com.obdafen.renrabex.ui.categories.category;

import com.obdafen.renrabex.models.Category;
import com.obdafen.renrabex.rest.api.util.callback.ApiCallback;
import com.obdafen.renrabex.ui.categories.category.adapter.items.SectionItem;
import com.obdafen.renrabex.ui.common.adapter.base.Item;
import com.obdafen.renrabex.ui.common.adapter.items.CategoryItem;
import com.obdafen.renrabex.ui.common.mvp.BasePresenter;
import com.obdafen.renrabex.ui.common.mvp.ViewContract;

import java.util.ArrayList;
import java.util.List;

import ma.renrabex.R;

public class CategoryPresenter extends BasePresenter {

    private CategoryView view;
    /**
     * Shared with the adapter through getItems; it is appended to and never cleared here.
     */
    private List<Item> items = new ArrayList<>();
    private Category selectedCategory;
    private boolean showAll;

    CategoryPresenter(CategoryView view) {
        super(view);
        this.view = view;
    }

    private void addCategories(List<Category> list) {
        // optional leading "all" entry followed by a section item
        if (showAll) {
            Category c = new Category();
            // The label comes from a string resource, so the view's context is needed when the
            // response arrives.
            c.setName(view.getViewContext().getString(R.string.all));

            CategoryItem item = new CategoryItem();
            item.setAll(true);
            item.setCategory(c);
            // Every entry gets the same selected category so a row can compare itself with it; it
            // stays unset when nothing was passed in.
            if (selectedCategory != null) {
                item.setSelectedCategory(selectedCategory);
            }
            items.add(item);
            items.add(new SectionItem());
        }

        // Example: with showAll true and 3 categories from the server, items grows by 5: the all
        // entry, the section entry, then the three in server order.
        for (int i = 0; i < list.size(); i++) {
            Category category = list.get(i);
            CategoryItem item = new CategoryItem();
            item.setCategory(category);
            if (selectedCategory != null) {
                item.setSelectedCategory(selectedCategory);
            }
            items.add(item);
        }
        view.refreshPlans();
    }

    public interface CategoryView extends ViewContract {
        void refreshPlans();
    }

    List<Item> getItems() {
        return items;
    }

    void setSelectedCategory(Category selectedCategory) {
        this.selectedCategory = selectedCategory;
    }

    void setShowAll(boolean showAll) {
        this.showAll = showAll;
    }

    void loadCategories() {
        subscriptions.add(apiClient.execute(apiClient.getCategoryService().getCategories(), this, new ApiCallback() {
            @Override
            public void onSuccess(Object response) {
                super.onSuccess(response);
                // Unchecked cast of the raw response; addCategories runs only from onSuccess, so a
                // call that does not succeed adds nothing.
                List<Category> listCategory = (List<Category>) response;
                addCategories(listCategory);
            }
        }));
    }
}
