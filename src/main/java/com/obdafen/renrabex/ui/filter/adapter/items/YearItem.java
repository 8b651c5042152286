/*
 * Holds the bounds of the year slider and the range picked in it. ViewHolderFilterYear reads all
 * four values and writes the selected pair back as the thumbs move.
 */
package com.obdafen.renrabex.ui.filter.adapter.items;

import com.obdafen.renrabex.ui.common.adapter.base.Item;

public class YearItem extends Item {

    private int minValue;
    private int maxValue;

    private int selectedMin;
    /**
     * Defaults to 0, which ViewHolderFilterYear treats as unset and replaces with maxValue, e.g.
     * bounds 1990 to 2020 put the max thumb at 2020.
     */
    private int selectedMax;

    public int getMinValue() {
        return minValue;
    }

    public void setMinValue(int minValue) {
        this.minValue = minValue;
    }

    public int getMaxValue() {
        return maxValue;
    }

    public void setMaxValue(int maxValue) {
        this.maxValue = maxValue;
    }

    public int getSelectedMin() {
        return selectedMin;
    }

    public void setSelectedMin(int selectedMin) {
        this.selectedMin = selectedMin;
    }

    public int getSelectedMax() {
        return selectedMax;
    }

    public void setSelectedMax(int selectedMax) {
        this.selectedMax = selectedMax;
    }
}
