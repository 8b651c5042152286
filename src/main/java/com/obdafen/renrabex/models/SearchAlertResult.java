/*
 * Pairs a search alert with its matching products. Notification.getSearchAlertResult parses a
 * payload into a list of these, and results starts empty rather than null.
 */
package com.obdafen.renrabex.models;

import java.util.ArrayList;
import java.util.List;

public class SearchAlertResult {



    private List<Product> results = new ArrayList<>();
    private SearchAlert searchAlert;


    public List<Product> getResults() {
        return results;
    }

    public SearchAlert getSearchAlert() {
        return searchAlert;
    }

    public void setResults(List<Product> results) {
        this.results = results;
    }

    public void setSearchAlert(SearchAlert searchAlert) {
        this.searchAlert = searchAlert;
    }
}
