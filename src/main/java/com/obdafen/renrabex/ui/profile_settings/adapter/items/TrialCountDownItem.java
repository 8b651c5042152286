/*
 * Days left in a trial, for the row the adapter shows under code 10; stored unchecked and 0 until
 * set.
 */
package com.obdafen.renrabex.ui.profile_settings.adapter.items;

import com.obdafen.renrabex.ui.common.adapter.base.Item;

public class TrialCountDownItem extends Item {
    private int daysLeft;

    public int getDaysLeft() {
        return daysLeft;
    }

    public void setDaysLeft(int daysLeft) {
        this.daysLeft = daysLeft;
    }
}
