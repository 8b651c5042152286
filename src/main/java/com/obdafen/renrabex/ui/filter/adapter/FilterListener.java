/*
 * Puts both filter callback interfaces into one concrete class with empty bodies. A single
 * instance can then go to FilterAdapter.setListener, and each view holder casts it to the
 * interface it calls.
 */
package com.obdafen.renrabex.ui.filter.adapter;

import com.obdafen.renrabex.models.Filter;
import com.obdafen.renrabex.ui.filter.adapter.view_holders.listeners.FilterSelectionListener;
import com.obdafen.renrabex.ui.filter.adapter.view_holders.listeners.FilterValueListener;

// No-op listener; subclasses override only the callbacks they need.
public class FilterListener implements FilterSelectionListener, FilterValueListener {
    /**
     * Receives the ChooserItem key when a chooser row is tapped.
     */
    @Override
    public void onQueryChanged(String key) {

    }

    /**
     * ViewHolderSearchAlert sends the key "remove" with its row position here.
     */
    @Override
    public void onValueChanged(String key, int value) {

    }

    /**
     * Sent by ViewHolderPrice; a bound is null when its field is empty.
     */
    @Override
    public void onLongRangeChanged(Long min, Long max) {

    }

    @Override
    public void onIntegerRangeChanged(Integer min, Integer max) {

    }

    /**
     * index is the tapped row's layout position.
     */
    @Override
    public void onFilterIndexSelected(int index, Filter filter) {

    }

    @Override
    public void onFilterSelected(Filter filter) {

    }

    @Override
    public void onQueryRangeChanged(String min, String max) {

    }
}
