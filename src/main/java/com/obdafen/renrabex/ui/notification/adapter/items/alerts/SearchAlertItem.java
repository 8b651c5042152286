/*
 * Notification entry for a search alert, pairing the alert with the products to show under it.
 */
package com.obdafen.renrabex.ui.notification.adapter.items.alerts;

import com.obdafen.renrabex.models.Product;
import com.obdafen.renrabex.models.SearchAlert;
import com.obdafen.renrabex.ui.notification.adapter.items.NotificationItem;

import java.util.ArrayList;
import java.util.List;

public class SearchAlertItem extends NotificationItem {
    /**
     * Stays null until setSearchAlert is called, so readers must handle a missing alert.
     */
    private SearchAlert searchAlert;
    /**
     * Starts empty; setProducts stores the given list reference in place of this one.
     */
    private List<Product> products = new ArrayList<>();

    public SearchAlertItem() {
        super();

    }

    public void setSearchAlert(SearchAlert searchAlert) {
        this.searchAlert = searchAlert;
    }

    public void setProducts(List<Product> products) {
        this.products = products;
    }

    public SearchAlert getSearchAlert() {
        return searchAlert;
    }

    public List<Product> getProducts() {
        return products;
    }
}
