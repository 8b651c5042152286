/*
 * Turns a list of Brand objects into BrandItem adapter items and tells the view to show them. The
 * fragment calls setBrands, then builds an adapter on the list from getItems, then calls
 * buildItems. buildItems appends one item per brand and calls refreshPlans.
 */
package com.obdafen.renrabex.ui.categories.brand;

import com.obdafen.renrabex.models.Brand;
import com.obdafen.renrabex.ui.categories.brand.adapter.items.BrandItem;
import com.obdafen.renrabex.ui.common.adapter.base.Item;
import com.obdafen.renrabex.ui.common.mvp.BasePresenter;
import com.obdafen.renrabex.ui.common.mvp.ViewContract;

import java.util.ArrayList;
import java.util.List;

public class BrandPresenter extends BasePresenter {
    private BrandView view;

    private List<Brand> brands = new ArrayList<>();
    /**
     * getItems returns this same list, so an adapter built on it sees the items that buildItems
     * adds later.
     */
    private List<Item> items = new ArrayList<>();

    BrandPresenter(BrandView view) {
        super(view);
        this.view = view;
    }

    List<Item> getItems() {
        return items;
    }

    void setBrands(List<Brand> brands) {
        this.brands = brands;
    }

    void buildItems() {
        // Appends to items without clearing it first, so a second call adds every brand again.
        for (int i = 0; i < brands.size(); i++) {
            Brand brand = brands.get(i);
            BrandItem brandItem = new BrandItem();
            brandItem.setBrand(brand);
            items.add(brandItem);
        }
        view.refreshPlans();
    }

    public interface BrandView extends ViewContract {

        void refreshPlans();
    }

}
