/*
 * Builds the search screen's rows: recent searches when there is no keyword, or keyword results
 * otherwise, followed by any saved alerts. Alerts are kept in the shared SearchAlertManager, which
 * loadAlerts and deleteAlert update before each rebuild. Each rebuild calls refreshPlans on the
 * view, appends to items and ends with endUpdate. deleteAlert and requestAddAlert read rows by
 * their position in items, so their indexes must match the current list.
 */
package com.obdafen.renrabex.ui.filter;

import com.obdafen.renrabex.alerts.SearchAlertManager;
import com.obdafen.renrabex.storage.LocalDataStore;
import com.obdafen.renrabex.models.Filter;
import com.obdafen.renrabex.models.SearchAlert;
import com.obdafen.renrabex.rest.api.util.callback.ApiCallback;
import com.obdafen.renrabex.session.SessionManager;
import com.obdafen.renrabex.ui.common.adapter.base.Item;
import com.obdafen.renrabex.ui.common.mvp.BasePresenter;
import com.obdafen.renrabex.ui.common.mvp.ViewContract;
import com.obdafen.renrabex.ui.filter.adapter.items.SearchAlertItem;
import com.obdafen.renrabex.ui.filter.adapter.items.SearchItem;
import com.obdafen.renrabex.ui.filter.adapter.items.SectionItem;
import com.obdafen.renrabex.ui.filter.adapter.items.WhiteSectionItem;

import java.util.ArrayList;
import java.util.List;

import ma.renrabex.R;

public class SearchPresenter extends BasePresenter {
    private List<Item> items = new ArrayList<>();
    /**
     * Despite its name, this holds the screen that receives the view callbacks.
     */
    private SearchView filterPresenter;
    private String tag;
    private SearchAlertManager alertStore;
    /**
     * Controls both whether alerts are fetched in refresh and whether search rows show the alert
     * button.
     */
    private boolean searchAlertsEnabled;
    private Filter filter;

    SearchPresenter(SearchView view) {
        super(view);
        this.filterPresenter = view;
        alertStore = SearchAlertManager.getInstance();
    }

    /**
     * On success, replaces the cached alert list with the server's list and rebuilds.
     */
    private void loadAlerts() {
        subscriptions.add(apiClient.execute(apiClient.getSearchAlertService().getUserSearchAlerts(), this, new ApiCallback() {
            @Override
            public void onSuccess(Object data) {
                super.onSuccess(data);
                alertStore.setAlerts((List<SearchAlert>) data);
                rebuildItems();
            }
        }));
    }

    String getTag() {
        return tag;
    }

    void setFilter(Filter filter) {
        this.filter = filter;
    }

    void setTag(String tag) {
        this.tag = tag;
    }

    void setSearchAlertsEnabled(boolean value) {
        searchAlertsEnabled = value;
    }

    /**
     * Out-of-range indexes are ignored. The row at the index must be a SearchAlertItem, or the
     * cast throws. After the server removes the alert, the first cached alert with the same id is
     * dropped and the list is rebuilt.
     */
    void deleteAlert(int index) {
        if (index >= 0 && index < items.size()) {
            SearchAlertItem item = (SearchAlertItem) items.get(index);
            subscriptions.add(apiClient.execute(apiClient.getSearchAlertService().removeAlert(item.getSearchAlert().getId()), this, new ApiCallback() {
                @Override
                public void onSuccess(Object data) {
                    super.onSuccess(data);
                    // drop the deleted alert from the cached list
                    for (int i = 0; i < alertStore.getAlerts().size(); i++) {
                        if (alertStore.getAlerts().get(i).getId().equals(item.getSearchAlert().getId())) {
                            alertStore.getAlerts().remove(i);
                            break;
                        }
                    }
                    rebuildItems();
                }
            }));
        }
    }

    /**
     * The duplicate check uses the filter of the row at the index, but the filter stored and
     * marked as an alert is the one passed in. The row at the index must be a SearchItem.
     */
    void requestAddAlert(int index, Filter filter) {
        SearchItem item = (SearchItem) items.get(index);
        if (!alertStore.hasMatchingAlert(item.getFilter())) {
            this.filter = filter;
            this.filter.setAddAsSearchAlert(true);
            filterPresenter.onAlertAdded();
        } else {
            filterPresenter.showAlertExists();
        }
    }

    List<Item> getItems() {
        return items;
    }

    void setKeyword(String keyword) {
        filter.setKeyword(keyword);
    }

    Filter getFilter() {
        return filter;
    }

    void refresh() {
        // Alerts are fetched only for a logged-in user with alerts enabled; otherwise the rows are
        // built from whatever the cache already holds.
        if (SessionManager.getInstance().isLoggedIn() && searchAlertsEnabled) {
            loadAlerts();
        } else {
            rebuildItems();
        }
    }

    /**
     * For example, the keyword "bike" in a custom search with two cached alerts gives 7 rows: a
     * section, a keyword-only row, a section, a full-filter row, an alerts section and two alert
     * rows. With no keyword, three recent searches and no alerts, it gives 4 rows. items is not
     * cleared here.
     */
    void rebuildItems() {
        filterPresenter.refreshPlans();
        if (filter.getKeyword() == null || filter.getKeyword().equals("")) {
            Item item = null;
            SectionItem section = new SectionItem();
            section.setTitle(filterPresenter.getViewContext().getString(R.string.recent_searches));
            items.add(section);
            ArrayList<String> recentSearches = LocalDataStore.getInstance().getRecentSearches();
            if (recentSearches.size() > 0) {
                for (int i = 0; i < recentSearches.size(); i++) {
                    String recentSearch = recentSearches.get(i);
                    // Each recent search becomes a filter carrying only its keyword.
                    Filter recentFilter = new Filter();
                    recentFilter.setKeyword(recentSearch);
                    SearchItem searchItem = new SearchItem();
                    searchItem.setShowAlertButton(searchAlertsEnabled);
                    searchItem.setLabel("add");
                    searchItem.setFilter(recentFilter);
                    items.add(searchItem);
                }
            } else {
                WhiteSectionItem sectionItem = new WhiteSectionItem();
                sectionItem.setTitle(filterPresenter.getViewContext().getString(R.string.history_is_empty));
                item = sectionItem;
                items.add(item);
            }
        } else {
            SectionItem section = new SectionItem();
            section.setTitle(filterPresenter.getViewContext().getString(R.string.in_all_categories));
            items.add(section);
            // This row keeps only the keyword and drops every other filter setting.
            Filter filterNoCategory = new Filter();
            filterNoCategory.setKeyword(filter.getKeyword());
            SearchItem searchItem = new SearchItem();
            searchItem.setShowAlertButton(searchAlertsEnabled);
            searchItem.setFilter(filterNoCategory);
            searchItem.setLabel("add");
            items.add(searchItem);
            // The row with filters applied carries the presenter's own filter object, not a copy.
            if (filter.isCustomSearch()) {
                section = new SectionItem();
                section.setTitle(filterPresenter.getViewContext().getString(R.string.with_filters_applied));
                items.add(section);
                SearchItem customSearchItem = new SearchItem();
                customSearchItem.setShowAlertButton(searchAlertsEnabled);
                customSearchItem.setLabel("add");
                customSearchItem.setFilter(filter);
                items.add(customSearchItem);
            }
        }
        // The alerts section follows either branch whenever the cache holds at least one alert.
        if (alertStore.getAlerts() != null && alertStore.getAlerts().size() > 0) {
            SectionItem section = new SectionItem();
            section.setTitle(filterPresenter.getViewContext().getString(R.string.alerts));
            items.add(section);
            for (int i = 0; i < alertStore.getAlerts().size(); i++) {
                SearchAlertItem searchAlertItem = new SearchAlertItem();
                searchAlertItem.setSearchAlert(alertStore.getAlerts().get(i));
                items.add(searchAlertItem);
            }
        }
        filterPresenter.endUpdate();
    }

    /**
     * Callbacks the presenter needs from its screen: clearing before and redrawing after a
     * rebuild, and the two outcomes of requestAddAlert.
     */
    public interface SearchView extends ViewContract {
        void endUpdate();

        void refreshPlans();

        void onAlertAdded();

        void showAlertExists();
    }
}
