/*
 * Callbacks a filter row uses to report its choice: a whole Filter, a Filter with its list
 * position, or new bounds or query text given as Integer, Long or String values.
 */
package com.obdafen.renrabex.ui.filter.adapter.view_holders.listeners;

import com.obdafen.renrabex.models.Filter;
import com.obdafen.renrabex.ui.common.adapter.base.BaseInterfaceListener;

public interface FilterSelectionListener extends BaseInterfaceListener {

    void onFilterSelected(Filter filter);

    void onFilterIndexSelected(int position, Filter filter);

    void onIntegerRangeChanged(Integer fromValue, Integer toValue);

    void onLongRangeChanged(Long fromValue, Long toValue);

    void onQueryRangeChanged(String fromValue, String toValue);

    void onQueryChanged(String fromValue);
}
