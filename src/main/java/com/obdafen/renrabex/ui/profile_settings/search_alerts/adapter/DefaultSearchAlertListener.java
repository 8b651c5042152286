/*
 * Gives empty implementations of the filter-value and settings-toggle callbacks, so a subclass
 * overrides only the ones it needs, as the search-alerts screen does for toggle and value changes.
 */
package com.obdafen.renrabex.ui.profile_settings.search_alerts.adapter;

import com.obdafen.renrabex.models.Filter;
import com.obdafen.renrabex.ui.filter.adapter.view_holders.listeners.FilterValueListener;
import com.obdafen.renrabex.ui.profile_settings.adapter.view_holders.listeners.SettingsToggleListener;

public class DefaultSearchAlertListener implements FilterValueListener, SettingsToggleListener {
    @Override
    public void onFilterSelected(Filter filter) {}

    @Override
    public void onValueChanged(String value, int position) {}

    @Override
    public void onToggleChanged(String type) {}
}
