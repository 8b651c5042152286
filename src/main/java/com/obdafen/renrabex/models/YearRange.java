package com.obdafen.renrabex.models;

/**
 * The years a category offers, from and to.
 */
public class YearRange {
    private int from;
    private int to;

    public int getFrom() {
        return from;
    }

    public int getTo() {
        return to;
    }
}
