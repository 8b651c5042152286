/*
 * Row data for ViewHolderSearch: the Filter whose keyword is shown and passed on taps, and a flag
 * that shows the alert button to logged-in users.
 */
package com.obdafen.renrabex.ui.filter.adapter.items;

import com.obdafen.renrabex.models.Filter;
import com.obdafen.renrabex.ui.common.adapter.base.Item;

public class SearchItem extends Item {

    private String label;
    private Filter filter;
    private boolean showAlertButton;

    public Filter getFilter() {
        return filter;
    }

    public void setFilter(Filter filter) {
        this.filter = filter;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setShowAlertButton(boolean value) {
        showAlertButton = value;
    }

    public boolean isShowAlertButton() {
        return showAlertButton;
    }
}
