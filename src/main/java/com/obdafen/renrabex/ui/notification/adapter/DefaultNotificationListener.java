/*
 * Implements every listener callback as an empty method, so an instance ignores every event and a
 * subclass can override just the callbacks it needs; NotificationAdapter takes this type as the
 * listener it hands to each row.
 */
package com.obdafen.renrabex.ui.notification.adapter;

import com.obdafen.renrabex.models.Filter;
import com.obdafen.renrabex.models.Product;

public class DefaultNotificationListener implements NotificationListener {

    public void onFilterChanged(Filter filter) {

    }

    public void onRefresh() {

    }

    public void onClose() {

    }

    public void onTitleChanged(String title) {

    }

    public void onTagSelected(String tag) {

    }

    public void onSortChanged(String option) {

    }

    public void onCategorySelected(String permalink) {

    }

    public void onProductSelected(Product product) {

    }

    public void onPageLoaded() {

    }

    public void onMessageShown(String message) {

    }

    public void onErrorShown(String error) {

    }

    public void onSearchSubmitted(String query) {

    }

    public void onRetry() {

    }

    public void onSelectAll() {

    }


    public void onBackPressed() {

    }

    public void onReset() {

    }

    public void onDismiss() {
    }

    @Override
    public void onScrollTop() {

    }

}
