/*
 * Builds the item list for a store's about page from a User and pushes it to the view. setUser
 * must come before loadItems, which reads the user and its store directly, so both must be
 * non-null. The list object is created once and returned by getItems, so a caller holding it sees
 * what loadItems appends.
 */
package com.obdafen.renrabex.ui.store.about;

import com.obdafen.renrabex.models.User;
import com.obdafen.renrabex.ui.common.mvp.BasePresenter;
import com.obdafen.renrabex.ui.common.mvp.ViewContract;
import com.obdafen.renrabex.ui.common.adapter.base.Item;
import com.obdafen.renrabex.ui.store.about.adapter.items.AboutStoreItem;
import com.obdafen.renrabex.ui.store.about.adapter.items.MapItem;
import com.obdafen.renrabex.ui.store.about.adapter.items.PhoneItem;

import java.util.ArrayList;
import java.util.List;

public class StoreAboutPresenter extends BasePresenter {

    private StoreAboutView view;
    private List<Item> items = new ArrayList<>();
    private User user;

    StoreAboutPresenter(StoreAboutView view) {
        super(view);
        this.view = view;
    }

    List<Item> getItems() {
        return items;
    }

    void setUser(User user) {
        this.user = user;
    }

    /**
     * Appends in a fixed order: the about entry always, then phone only if the number is non-null,
     * then the map only if a location is set. Each call appends again without clearing.
     */
    void loadItems() {

        // Add about store
        AboutStoreItem aboutStoreItem = new AboutStoreItem();
        aboutStoreItem.setDescription(user.getStore().getAboutStore());
        aboutStoreItem.setImageUrl(user.getStore().getLogoImage());
        items.add(aboutStoreItem);

        // Add phone item
        PhoneItem phoneItem = new PhoneItem();
        phoneItem.setPhone(user.getPhoneNumber());

        if (user.getPhoneNumber() != null) {
            items.add(phoneItem);
        }

        // Add location maps
        MapItem mapItem = new MapItem();
        if (user.getStore().getLocation() != null) {
            mapItem.setLocation(user.getStore().getLocation());
            items.add(mapItem);
        }

        // Show items
        view.showItems(items);
    }

    @Override
    public void unsubscribeAll() {

    }

    public interface StoreAboutView extends ViewContract {
        void showItems(List<Item> items);
    }
}
