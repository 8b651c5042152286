/*
 * Wraps one saved SearchAlert so ViewHolderSearchAlert can show its keyword and pass the alert
 * back when the row is tapped.
 */
package com.obdafen.renrabex.ui.filter.adapter.items;

import com.obdafen.renrabex.models.SearchAlert;
import com.obdafen.renrabex.ui.common.adapter.base.Item;

public class SearchAlertItem extends Item {

    private SearchAlert searchAlert;

    public SearchAlert getSearchAlert() {
        return searchAlert;
    }

    public void setSearchAlert(SearchAlert searchAlert) {
        this.searchAlert = searchAlert;
    }
}
