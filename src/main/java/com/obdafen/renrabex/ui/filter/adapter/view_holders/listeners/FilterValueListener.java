/*
 * Callbacks a filter row uses to report a picked Filter, or a new text value with an int id.
 */
package com.obdafen.renrabex.ui.filter.adapter.view_holders.listeners;

import com.obdafen.renrabex.models.Filter;
import com.obdafen.renrabex.ui.common.adapter.base.BaseInterfaceListener;

public interface FilterValueListener extends BaseInterfaceListener {

    void onFilterSelected(Filter filter);

    void onValueChanged(String value, int selectedId);
}
