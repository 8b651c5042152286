/*
 * Pairs a plan with the user's coin balance; the description row compares the balance with the
 * plan's coin cost to pick its message, and also shows the balance itself.
 */
package com.obdafen.renrabex.ui.store.plan.adapter.items;

import com.obdafen.renrabex.models.StorePlan;
import com.obdafen.renrabex.ui.common.adapter.base.Item;

public class PlanDescriptionItem extends Item {

    private StorePlan plan;
    private int currentCoins;

    public StorePlan getPlan() {
        return plan;
    }

    public void setCurrentCoins(int currentCoins) {
        this.currentCoins = currentCoins;
    }

    public void setPlan(StorePlan plan) {
        this.plan = plan;
    }

    public int getCurrentCoins() {
        return currentCoins;
    }
}
