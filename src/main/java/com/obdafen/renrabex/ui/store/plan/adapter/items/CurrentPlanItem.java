/*
 * Holds the plan shown in the current-plan row; the plan starts null and must be set before
 * binding, since that row dereferences it.
 */
package com.obdafen.renrabex.ui.store.plan.adapter.items;

import com.obdafen.renrabex.models.StorePlan;
import com.obdafen.renrabex.ui.common.adapter.base.Item;

public class CurrentPlanItem extends Item {

    private StorePlan plan;

    public StorePlan getPlan() {
        return plan;
    }

    public void setPlan(StorePlan plan) {
        this.plan = plan;
    }
}
