/*
 * Wraps one selectable plan; the plan starts as a new StorePlan, so getPlan is non-null unless
 * setPlan is given null.
 */
package com.obdafen.renrabex.ui.store.plan.adapter.items;

import com.obdafen.renrabex.models.StorePlan;
import com.obdafen.renrabex.ui.common.adapter.base.Item;

public class SelectPlanItem extends Item {

    private StorePlan plan = new StorePlan();

    public StorePlan getPlan() {
        return plan;
    }

    public void setPlan(StorePlan plan) {
        this.plan = plan;
    }
}
