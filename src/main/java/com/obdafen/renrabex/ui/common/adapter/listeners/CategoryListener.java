/*
 * Callback for category rows that reports either a position or the chosen Category itself.
 */
package com.obdafen.renrabex.ui.common.adapter.listeners;

import com.obdafen.renrabex.models.Category;
import com.obdafen.renrabex.ui.common.adapter.base.BaseInterfaceListener;

public interface CategoryListener extends BaseInterfaceListener {
    void onPositionSelected(int position);
    void onCategorySelected(Category category);
}
