/*
 * Callbacks that plan rows raise: a chosen plan by position, or a named action string such as
 * back.
 */
package com.obdafen.renrabex.ui.store.plan.adapter;

import com.obdafen.renrabex.ui.common.adapter.base.BaseInterfaceListener;

public interface PlanListener extends BaseInterfaceListener {

    void onPlanSelected(int position);

    void onActionSelected(String action);

}
