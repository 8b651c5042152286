/*
 * Pairs a count with an optional label, and only the count has a getter.
 */
package com.obdafen.renrabex.model;

public class ValueHolder {
    private int count;
    private String label;

    public ValueHolder(int count, String label) {
        this.count = count;
        this.label = label;
    }

    /**
     * This constructor leaves label null.
     */
    public ValueHolder(int count) {
        this.count = count;
    }

    public int getCount() {
        return count;
    }
}
