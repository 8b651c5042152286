/*
 * Holds one process-wide list of saved search alerts and answers whether a search filter overlaps
 * any of them. The static block builds the single instance eagerly. Callers replace the list
 * through setAlerts and read it through getAlerts, and a null list is swapped for an empty one on
 * first read or match.
 */
package com.obdafen.renrabex.alerts;

import com.obdafen.renrabex.models.Filter;
import com.obdafen.renrabex.models.SearchAlert;
import com.obdafen.renrabex.utils.DebugLog;

import java.util.ArrayList;
import java.util.List;

public class SearchAlertManager {
    private static final SearchAlertManager instance;

    static {
        instance = new SearchAlertManager();
    }

    private List<SearchAlert> alerts = new ArrayList<>();

    private SearchAlertManager() {
    }

    public static SearchAlertManager getInstance() {
        return instance;
    }

    /**
     * Keeps the caller's list object itself, so later changes the caller makes to it show up here;
     * null is accepted and replaced lazily.
     */
    public void setAlerts(List<SearchAlert> alerts) {
        this.alerts = alerts;
    }

    /**
     * One shared field is enough to match: an alert counts when any of brand, category, keyword,
     * model, price from, price to or condition is non-null on both sides and equal. Example: alert
     * with brand X and category A against a filter with brand X and category B gives true through
     * brand alone. With no alerts the result is false.
     */
    public boolean hasMatchingAlert(Filter filter) {
        DebugLog.log("filter", filter);
        if (alerts == null) {
            alerts = new ArrayList<>();
        }
        for (int i = 0; i < alerts.size(); i++) {
            SearchAlert alert = alerts.get(i);
            if ((alert.getBrand() != null && filter.getBrand() != null && alert.getBrand().equals(filter.getBrand())) ||
                    (alert.getCategory() != null && filter.getCategory() != null && alert.getCategory().equals(filter.getCategory())) ||
                    (alert.getKeyword() != null && filter.getKeyword() != null && alert.getKeyword().equals(filter.getKeyword())) ||
                    (alert.getModel() != null && filter.getModel() != null && alert.getModel().equals(filter.getModel())) ||
                    (alert.getPriceFrom() != null && filter.getPriceFrom() != null && alert.getPriceFrom() != null && alert.getPriceFrom().equals(filter.getPriceFrom())) ||
                    (filter.getPriceTo() != null && alert.getPriceTo() != null && alert.getPriceTo().equals(filter.getPriceTo())) ||
                    (alert.getCondition() != null && filter.getCondition() != null && alert.getCondition().equals(filter.getCondition()))) {
                return true;
            }
        }
        return false;
    }

    public List<SearchAlert> getAlerts() {
        if (alerts == null) {
            alerts = new ArrayList<>();
        }
        return alerts;
    }
}
