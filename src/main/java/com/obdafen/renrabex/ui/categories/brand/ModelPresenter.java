/*
 * Turns a list of model names into ModelItem adapter items and tells the view to refresh. The
 * fragment calls setModels, then builds an adapter on the getItems list, then calls buildItems.
 * buildItems appends one item per model and calls refreshPlans.
 */
package com.obdafen.renrabex.ui.categories.brand;

import com.obdafen.renrabex.ui.categories.brand.adapter.items.ModelItem;
import com.obdafen.renrabex.ui.common.adapter.base.Item;
import com.obdafen.renrabex.ui.common.mvp.BasePresenter;
import com.obdafen.renrabex.ui.common.mvp.ViewContract;

import java.util.ArrayList;
import java.util.List;

public class ModelPresenter extends BasePresenter {
    private ModelView view;

    private List<String> models = new ArrayList<>();
    /**
     * Handed out by getItems as the same list, so the adapter sees the items added here.
     */
    private List<Item> items = new ArrayList<>();

    ModelPresenter(ModelView view) {
        super(view);
        this.view = view;
    }

    List<Item> getItems() {
        return items;
    }

    void setModels(List<String> models) {
        this.models = models;
    }

    void buildItems() {
        // Appends without clearing items, so calling this twice lists each model twice.
        for (int i = 0; i < models.size(); i++) {
            String model = models.get(i);
            ModelItem modelItem = new ModelItem();
            modelItem.setModel(model);
            items.add(modelItem);
        }
        view.refreshPlans();
    }

    public interface ModelView extends ViewContract {
        void refreshPlans();
    }

}
