package com.obdafen.renrabex.models;

/**
 * How long a plan lasts, in days and months.
 */
public class PlanPeriod {
    private int days;
    private int months;

    public int getDays() {
        return days;
    }

    public int getMonths() {
        return months;
    }
}
