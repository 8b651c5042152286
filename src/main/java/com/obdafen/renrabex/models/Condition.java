/*
 * Wraps one ItemCondition value, which defaults to ItemCondition.NEW until setCondition replaces
 * it.
 */
package com.obdafen.renrabex.models;

import com.obdafen.renrabex.model.ItemCondition;

public class Condition {

    private ItemCondition condition = ItemCondition.NEW;

    public ItemCondition getCondition() {
        return condition;
    }

    public void setCondition(ItemCondition condition) {
        this.condition = condition;
    }
}
